/*
 * Builds a click handler that reads isInCart on each click, so the branch follows the cart state
 * at click time rather than when the handler was made.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.recipeCard

import com.pelnelor.kmmMiamCore.component.recipe.RecipeContract
import com.pelnelor.kmmMiamCore.component.recipe.RecipeViewModel
import com.pelnelor.kmmMiamCore.miam_core.model.Recipe

internal fun addOrDetailAction(
    vmRecipe: RecipeViewModel,
    recipeView: RecipeView,
    recipe: Recipe
): () -> Unit {
    return fun () {
                if(vmRecipe.currentState.isInCart) {
                    recipeView.modal.goToDetail(vmRecipe)
                }else {
                    // When the recipe is not in the cart, it sends OnAddRecipe, then opens the
                    // preview by recipe id.
                    vmRecipe.setEvent(RecipeContract.Event.OnAddRecipe)
                    recipeView.modal.goToPreview(recipe.id, vmRecipe)
                }
            }
}
