/*
 * Click action that passes the list's first recipe to the details callback; calling it with an
 * empty list throws.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.basketTag

import com.pelnelor.kmmMiamCore.miam_core.model.Recipe

private class BasketTagRecipesTagDetailsClick(
    private val goToDetails: (recipe: Recipe) -> Unit,
    private val recipes: List<Recipe>
): () -> Unit {
    override fun invoke() {
        goToDetails(recipes[0])
    }
}
