package com.pelnelor.kmm_miam_sdk.android.ui.components.recipeCard

/**
 * Returns a callback that does nothing when it is invoked.
 */
@Suppress("FunctionName")
internal inline fun RecipeViewContent1_4(): () -> Unit {
    return fun () {
    }
}
