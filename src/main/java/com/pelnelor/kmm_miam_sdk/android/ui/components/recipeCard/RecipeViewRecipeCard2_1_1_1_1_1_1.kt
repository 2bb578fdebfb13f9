package com.pelnelor.kmm_miam_sdk.android.ui.components.recipeCard

import com.pelnelor.kmmMiamCore.component.recipe.RecipeViewModel

@Suppress("FunctionName")
internal inline fun RecipeViewRecipeCard2_1_1_1_1_1_1(
    vmRecipe: RecipeViewModel
): () -> Unit {
    // Returns a callback that asks the view model to open the detail.
    return fun () {
              vmRecipe.goToDetail()
            }
}
