/*
 * Wraps closeDialogue so invoking the returned lambda calls it.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.recipeDetails

internal fun productMatchingApprovalCloseAction(closeDialogue: () -> Unit): () -> Unit =
    {
        closeDialogue()
    }
