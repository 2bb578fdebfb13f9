/*
 * Click action that sets the shared MutableState flag to true, so composables reading that state
 * recompose.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.basketTag

import androidx.compose.runtime.MutableState

private class BasketTagRecipesTagOpenLinkDialog(
    private val openRecipeLinkDialog: MutableState<Boolean>
): () -> Unit {
    override fun invoke() {
        openRecipeLinkDialog.value = true
    }
}
