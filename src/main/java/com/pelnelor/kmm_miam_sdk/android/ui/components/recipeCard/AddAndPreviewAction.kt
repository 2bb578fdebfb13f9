/*
 * Builds a click handler that first sends OnAddRecipe to the recipe view model, then opens the
 * modal's preview for this recipe's id.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.recipeCard

import com.pelnelor.kmmMiamCore.component.recipe.RecipeContract
import com.pelnelor.kmmMiamCore.component.recipe.RecipeViewModel
import com.pelnelor.kmmMiamCore.miam_core.model.Recipe

internal fun addAndPreviewAction(
    vmRecipe: RecipeViewModel,
    recipeView: RecipeView,
    recipe: Recipe
): () -> Unit {
    return fun () {
            vmRecipe.setEvent(RecipeContract.Event.OnAddRecipe)
            recipeView.modal.goToPreview(recipe.id, vmRecipe)
        }
}
