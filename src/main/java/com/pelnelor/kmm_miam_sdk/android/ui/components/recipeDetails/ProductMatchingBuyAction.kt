package com.pelnelor.kmm_miam_sdk.android.ui.components.recipeDetails

import com.pelnelor.kmmMiamCore.component.recipe.RecipeViewModel
import com.pelnelor.kmmMiamCore.component.router.RouterOutletViewModel
import com.pelnelor.kmmMiamCore.miam_core.model.Recipe

/**
 * Returns a buy handler; note the argument order differs from see-product-matching builders.
 */
internal fun productMatchingBuyAction(
    vmRecipeCard: RecipeViewModel,
    vmRouter: RouterOutletViewModel,
    recipe: Recipe
): () -> Unit = {
    recipeDetailContentBuy(vmRecipeCard, vmRouter, recipe)
}
