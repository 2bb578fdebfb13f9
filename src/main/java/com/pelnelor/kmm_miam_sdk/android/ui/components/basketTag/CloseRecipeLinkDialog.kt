/*
 * Callback that closes the recipe-link dialog by setting its shared visibility state to false.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.basketTag

import androidx.compose.runtime.MutableState

internal class CloseRecipeLinkDialog(private val openRecipeLinkDialog: MutableState<Boolean>) :
	() -> Unit {
	override fun invoke() {
		openRecipeLinkDialog.value = false
	}
}
