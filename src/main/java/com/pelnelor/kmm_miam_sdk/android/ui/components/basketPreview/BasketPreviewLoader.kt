/*
 * Draws an indeterminate progress spinner in the theme's primary color, centered across the full
 * width.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.basketPreview

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.pelnelor.kmm_miam_sdk.android.theme.Colors

/**
 * Shown in place of the basket preview while its lines load or reload.
 */
@Composable
internal fun BasketPreviewLoader() {
    // contentAlignment centers the spinner across the full width, and the 32dp vertical padding
    // gives it room above and below.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 32.dp),
        contentAlignment = Alignment.Center
    ) {
        // No progress value is passed, so the spinner keeps turning until this loader leaves the
        // composition.
        CircularProgressIndicator(color = Colors.primary)
    }
}
