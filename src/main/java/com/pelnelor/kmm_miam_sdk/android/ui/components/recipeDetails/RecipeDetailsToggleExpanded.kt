/*
 * Returns a lambda that flips the state, so each call turns false to true or back.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.recipeDetails

import androidx.compose.runtime.MutableState

internal fun toggleExpanded(expandedState: MutableState<Boolean>): () -> Unit =
    { expandedState.value = !expandedState.value }
