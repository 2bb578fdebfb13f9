/*
 * Function object whose invoke returns without doing anything.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.recipeDetails

internal class RecipeDetailsPlaceholderAction: () -> Unit {
    override operator fun invoke() {}
}
