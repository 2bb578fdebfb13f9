/*
 * Wraps closeDialogue in a new lambda that calls it when invoked.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.recipeDetails

internal fun modalSheetCloseAction(closeDialogue: () -> Unit): () -> Unit =
    {
        closeDialogue()
    }
