/*
 * Returns a lambda that forwards each invocation to closeDialogue.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.recipeDetails

internal fun productMatchingCloseAction(closeDialogue: () -> Unit): () -> Unit =
    {
        closeDialogue()
    }
