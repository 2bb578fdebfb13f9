/*
 * Function object whose invoke does nothing, usable wherever an action is required.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.recipeDetails

internal class RecipeDetailsEmptyAction: () -> Unit {
    override fun invoke() {}
}
