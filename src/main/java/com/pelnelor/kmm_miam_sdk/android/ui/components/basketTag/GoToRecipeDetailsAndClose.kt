/*
 * Callback that opens the details of a recipe through the given action, then closes the
 * recipe-link dialog.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.basketTag

import androidx.compose.runtime.MutableState

import com.pelnelor.kmmMiamCore.miam_core.model.Recipe

internal class GoToRecipeDetailsAndClose(
	private val goToDetails: (Recipe) -> Unit,
	private val recipe: Recipe,
	private val openRecipeLinkDialog: MutableState<Boolean>
) :
	() -> Unit {
	override fun invoke() {
		goToDetails(recipe)
		// Runs after navigation, so the dialog stays open if goToDetails throws.
		openRecipeLinkDialog.value = false
	}
}
