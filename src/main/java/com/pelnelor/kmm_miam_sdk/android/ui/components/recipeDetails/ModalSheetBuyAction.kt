package com.pelnelor.kmm_miam_sdk.android.ui.components.recipeDetails

import com.pelnelor.kmmMiamCore.component.recipe.RecipeViewModel
import com.pelnelor.kmmMiamCore.component.router.RouterOutletViewModel
import com.pelnelor.kmmMiamCore.miam_core.model.Recipe

/**
 * Defers recipeDetailContentBuy; vmRecipeCard comes first here, unlike the see-product-matching
 * builders.
 */
internal fun modalSheetBuyAction(
    vmRecipeCard: RecipeViewModel,
    vmRouter: RouterOutletViewModel,
    recipe: Recipe
): () -> Unit = {
    recipeDetailContentBuy(vmRecipeCard, vmRouter, recipe)
}
