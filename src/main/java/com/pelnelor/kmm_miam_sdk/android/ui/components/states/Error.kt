/*
 * Shows a centred error message and a retry button that calls the caller's handler.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.states

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.theme.Typography

/**
 * Tells that the content could not be loaded, with a button to try again.
 */
@Composable
fun Error(onTryAgain: () -> Unit) {
    // The Column has no size modifier, so it wraps its content. The vertical centring only shows
    // when a parent gives it more room, as the centred Box in ManagementResourceState does.
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = "Une erreur est survenue", color = Colors.grey, style = Typography.body)
        // Only the button is clickable; the message text takes no input.
        TextButton(onClick = onTryAgain) {
            Text(text = "Réessayer", color = Colors.primary, style = Typography.bodyBold)
        }
    }
}
