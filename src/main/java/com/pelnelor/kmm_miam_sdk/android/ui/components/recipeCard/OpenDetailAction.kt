/*
 * Returns a click handler that calls the view model's goToDetail on each invocation.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.recipeCard

import com.pelnelor.kmmMiamCore.component.recipe.RecipeViewModel

internal fun openDetailAction(
    vmRecipe: RecipeViewModel
): () -> Unit {
    return fun () {
              vmRecipe.goToDetail()
            }
}
