/*
 * Draws an indeterminate Material circular progress indicator, centred inside a Box, with no
 * parameters.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.states

import androidx.compose.foundation.layout.Box
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

@Composable
fun Loading() {
    // With no size modifier the Box wraps the indicator, so centring only shows when the parent
    // enforces larger minimum constraints.
    Box(contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}
