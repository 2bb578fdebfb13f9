/*
 * Lays out the loaded catalog, plus its loading and empty placeholders. CatalogSuccessView stacks
 * the header, the filter panel while state.isFilterOpen is true, and then the body. In the default
 * mode the body is every package as a category row. In any other mode it is CatalogResultPage.
 * Clicking a category sends GoToCategory with that category to the view model.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.catalog

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.pelnelor.kmmMiamCore.component.catalog.CatalogContent
import com.pelnelor.kmmMiamCore.component.catalog.CatalogContract
import com.pelnelor.kmmMiamCore.component.catalog.CatalogViewModel
import com.pelnelor.kmmMiamCore.miam_core.model.Package
import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.theme.Dimension
import com.pelnelor.kmm_miam_sdk.android.theme.Typography
import com.pelnelor.kmm_miam_sdk.android.ui.components.catalog.customization.CatalogImage
import com.pelnelor.kmm_miam_sdk.android.ui.components.catalog.customization.CatalogText
import com.pelnelor.kmm_miam_sdk.android.ui.components.states.Loading

@Composable
fun CatalogSuccessView(categories: List<Package>, state: CatalogContract.State, context: Context, vm: CatalogViewModel) {
    Column {
        CatalogHeader(state, vm)
        if (state.isFilterOpen) {
            CatalogFilter(categories, state, vm)
        }
        // The categories are all composed, so each package shows its title and row of cards.
        if (state.content == CatalogContent.DEFAULT) {
            // The remembered scroll state belongs to this branch, so leaving the default mode
            // discards it and coming back starts at the top.
            Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                categories.forEach { category ->
                    CatalogCategory(category, context) { vm.setEvent(CatalogContract.Event.GoToCategory(it)) }
                }
            }
        } else {
            CatalogResultPage(state, context, vm)
        }
    }
}

/**
 * The whole content is one lazy item, so nothing inside is laid out lazily; the column adds only
 * full width and scrolling.
 */
@Composable
fun LazyColumnFullWidth(content: @Composable () -> Unit) {
    LazyColumn(modifier = Modifier.fillMaxWidth()) {
        item { content() }
    }
}

@Composable
fun CatalogLoadingView() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Loading()
    }
}

/**
 * Unlike CatalogLoadingView, this fills only the width and puts the spinner at the top centre,
 * inside lPadding.
 */
@Composable
fun CatalogLoadingPage() {
    Box(modifier = Modifier.fillMaxWidth().padding(Dimension.lPadding), contentAlignment = Alignment.TopCenter) {
        Loading()
    }
}

/**
 * CatalogResultPage shows this when results are neither loading nor successful outside the
 * favourites mode; the image has no description, so only the text is announced.
 */
@Composable
fun CatalogEmptyView() {
    Column(
        modifier = Modifier.fillMaxWidth().padding(Dimension.lPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(painter = painterResource(id = CatalogImage.empty), contentDescription = null)
        Text(text = CatalogText.noRecipeFound, color = Colors.grey, style = Typography.body)
    }
}
