/*
 * Returns a no-op click handler; invoking it has no effect.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.recipeCard

internal fun ignoreCheckAgain(): () -> Unit {
    return fun () {
    }
}
