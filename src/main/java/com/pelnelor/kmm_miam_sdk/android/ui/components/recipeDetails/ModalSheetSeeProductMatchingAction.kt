/*
 * Builds a deferred handler that calls recipeDetailContentSeeProductMatching with the router,
 * recipe and recipe view model only when invoked.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.recipeDetails

import com.pelnelor.kmmMiamCore.component.recipe.RecipeViewModel
import com.pelnelor.kmmMiamCore.component.router.RouterOutletViewModel
import com.pelnelor.kmmMiamCore.miam_core.model.Recipe

/**
 * Arguments pass through in the same order they arrive.
 */
internal fun modalSheetSeeProductMatchingAction(
    vmRouter: RouterOutletViewModel,
    recipe: Recipe,
    vmRecipeCard: RecipeViewModel
): () -> Unit = {
    recipeDetailContentSeeProductMatching(vmRouter, recipe, vmRecipeCard)
}
