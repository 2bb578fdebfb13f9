/*
 * Renders one catalog category, either through a host-supplied template or a built-in layout. When
 * Template.catalogCategoryTemplate is set, it gets the context, the category, the category's
 * recipe ids and a wrapped navigation callback. Otherwise a header with title and subtitle, a
 * "Tout voir" link and a horizontal row of recipe cards are drawn. Both paths navigate by passing
 * the category to goToCategoryPage.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.catalog

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.pelnelor.kmmMiamCore.miam_core.model.Package
import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.theme.Template
import com.pelnelor.kmm_miam_sdk.android.theme.Typography
import com.pelnelor.kmm_miam_sdk.android.ui.components.catalog.customization.CatalogColor
import com.pelnelor.kmm_miam_sdk.android.ui.components.recipeCard.RecipeView

@Composable
fun CatalogCategory(
    category: Package, context: Context, goToCategoryPage: (Package) -> Unit
) {
    // The built-in layout in run is used when no template is set.
    Template.catalogCategoryTemplate?.let {
        // A missing relationships, recipes or data level gives an empty id list instead of null.
        val recipeIds = category.relationships?.recipes?.data?.map { it.id }.orEmpty()
        // remember keyed on goToCategoryPage keeps the same wrapper lambda across recompositions
        // until a different callback is passed.
        it(context, category, recipeIds, remember(goToCategoryPage) { { pkg: Package -> goToCategoryPage(pkg) } })
    } ?: run {
        Column {
            Row(modifier = Modifier.fillMaxWidth().padding(8.dp)) {
                Column() {
                    // The title Text is left out when there is no title, while the subtitle Text
                    // below is always drawn, with empty text if unset.
                    category.attributes?.title?.let { title ->
                        Text(
                            text = title,
                            color = Colors.black,
                            style = Typography.subtitleBold
                        )
                    }
                    Text(
                        text = category.attributes?.settings?.subtitle ?: "",
                        color = Colors.black,
                        modifier = Modifier.padding(top = 4.dp)
                    )
                }
            }

            // The whole padded row is clickable, not only the text, and Arrangement.End
            // right-aligns the link.
            Row(
                modifier = Modifier.fillMaxWidth().padding(8.dp)
                    .clickable { goToCategoryPage(category) },
                horizontalArrangement = Arrangement.End
            ) {
                Text(
                    "Tout voir",
                    color = CatalogColor.moreInfoTextColor,
                    style = TextStyle(textDecoration = TextDecoration.Underline)
                )
            }

            LazyRow(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                // Null recipe data gives zero items, so the row is empty.
                val recipes = category.relationships?.recipes?.data ?: emptyList()
                items(recipes.size) {
                    val recipe = recipes[it]
                    // Each card sits in a fixed 350 by 600 dp box.
                    Box(
                        modifier = Modifier.width(350.dp).height(600.dp)
                    ) {
                        // The RecipeView is not remembered, so a new one is built on each
                        // composition of the item, then bound by recipe id and marked with
                        // isNotInShelf before its Content is composed in place.
                        RecipeView(context).apply {
                            bind(recipe.id)
                            isNotInShelf()
                            Content()
                        }
                    }
                }
            }
        }
    }
}
