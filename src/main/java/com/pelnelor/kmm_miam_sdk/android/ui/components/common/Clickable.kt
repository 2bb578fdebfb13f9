/*
 * Wraps composable content in a clickable Box, and the click handler may be omitted.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun Clickable(
    onClick: (() -> Unit)? = null,
    content: @Composable () -> Unit
) {
    Box(
        Modifier.clickable {
            // With a null onClick the Box stays clickable, so a tap just does nothing.
            onClick?.invoke()
        }
    ) {
        content()
    }

}
