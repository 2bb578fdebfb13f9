/*
 * Supplies a do-nothing retry callback for the recipe card's resource state view.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.recipeCard

internal fun ignoreTryAgain(): () -> Unit {
    return fun () {
    }
}
