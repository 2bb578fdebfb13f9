/*
 * Builds a handler that defers recipeDetailContentSeeProductMatching until invoked, taking router,
 * recipe, then view model, the same order as the modal-sheet builder.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.recipeDetails

import com.pelnelor.kmmMiamCore.component.recipe.RecipeViewModel
import com.pelnelor.kmmMiamCore.component.router.RouterOutletViewModel
import com.pelnelor.kmmMiamCore.miam_core.model.Recipe

internal fun productMatchingOpenAction(
    vmRouter: RouterOutletViewModel,
    recipe: Recipe,
    vmRecipeCard: RecipeViewModel
): () -> Unit = {
    recipeDetailContentSeeProductMatching(vmRouter, recipe, vmRecipeCard)
}
