package com.pelnelor.kmm_miam_sdk.android.ui.components.recipeCard

@Suppress("FunctionName")
internal inline fun RecipeViewContent1_3(): () -> Unit {
    return fun () {
    }
}
