package com.pelnelor.kmm_miam_sdk.android.ui.components.catalog

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.pelnelor.kmmMiamCore.base.mvi.BasicUiState
import com.pelnelor.kmmMiamCore.component.catalog.CatalogContent
import com.pelnelor.kmmMiamCore.component.catalog.CatalogContract
import com.pelnelor.kmmMiamCore.component.catalog.CatalogFilterContract
import com.pelnelor.kmmMiamCore.component.catalog.CatalogViewModel
import com.pelnelor.kmm_miam_sdk.android.theme.Dimension
import com.pelnelor.kmm_miam_sdk.android.ui.components.favoritePage.FavoritePageEmpty
import com.pelnelor.kmm_miam_sdk.android.ui.components.recipeCard.RecipeView

/**
 * The recipes of a category, of the favourites, of a search or of the filter, under the search
 * field while searching.
 */
@Composable
fun CatalogResultPage(state: CatalogContract.State, context: Context, vm: CatalogViewModel) {
    Column {
        if (state.content == CatalogContent.SEARCH) {
            CatalogSearch(state)
        }
        when (val recipes = state.recipes) {
            is BasicUiState.Success -> Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                recipes.data.forEach { recipe ->
                    key(recipe.id) { CatalogResultCard(recipe.id, context) }
                }
            }
            BasicUiState.Loading -> catalogResultPageLoading()
            else -> if (state.content == CatalogContent.FAVORITE) {
                FavoritePageEmpty { vm.setEvent(CatalogContract.Event.GoToDefault) }
            } else {
                CatalogEmptyView()
            }
        }
    }
}

/**
 * The field keeps its own text, so typing does not wait for the catalog state to come back.
 */
@Composable
private fun CatalogSearch(state: CatalogContract.State) {
    var searchString by remember { mutableStateOf(state.filter.searchString) }
    TextField(
        value = searchString,
        onValueChange = {
            searchString = it
            state.catalogFilterVM.setEvent(CatalogFilterContract.Event.SetSearchString(it))
        },
        modifier = Modifier.fillMaxWidth().padding(Dimension.mPadding),
        singleLine = true
    )
}

/**
 * Its parameters do not change while its recipe stays in the list, so a new list reuses the card
 * instead of building and binding another one.
 */
@Composable
private fun CatalogResultCard(recipeId: String, context: Context) {
    RecipeView(context).apply {
        bind(recipeId)
        isNotInShelf()
        Content()
    }
}
