package com.pelnelor.kmm_miam_sdk.android.ui.components.recipeDetails

/**
 * Defers closeDialogue until the returned handler fires, not at creation time.
 */
internal fun recipeDetailSetClickToProductMatchingCloseDialogue2(closeDialogue: () -> Unit): () -> Unit =
    {
        closeDialogue()
    }
