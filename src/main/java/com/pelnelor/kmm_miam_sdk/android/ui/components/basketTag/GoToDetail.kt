/*
 * Wraps a BasketTag as a (Recipe) -> Unit function that forwards each recipe to the tag's
 * goToDetail.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.basketTag

import com.pelnelor.kmmMiamCore.miam_core.model.Recipe

private class GoToDetail(private val tag: BasketTag) : (Recipe) -> Unit {
    override fun invoke(recipe: Recipe) {
        tag.goToDetail(recipe)
    }
}
