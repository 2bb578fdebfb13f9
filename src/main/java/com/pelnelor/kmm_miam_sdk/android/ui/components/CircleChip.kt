/*
 * Draws a label as white bold text on a small circle filled with the primary color, with 4dp of
 * space around it; the circle's size never depends on the label.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.pelnelor.kmm_miam_sdk.android.theme.Colors

@Composable
fun CircleChips(label: String) {
    // The padding sits outside the circle, so the chip takes 32dp by 32dp in its parent (24dp plus
    // 4dp on each side).
    Box(
        modifier = Modifier.padding(4.dp)
    ) {
        // Fixed 24dp size: the circle does not grow with the label.
        Surface(
            modifier = Modifier
                .size(24.dp),
            shape = CircleShape,
            color = Colors.primary
        ) {
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Colors come from the shared Colors object, not the Material theme.
                Text(
                    text = label,
                    color = Colors.white,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W700,
                )
            }
        }
    }
}
