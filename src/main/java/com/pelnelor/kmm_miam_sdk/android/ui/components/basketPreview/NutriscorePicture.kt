/*
 * Draws a fixed "Nutri-Score" text inside a thin grey rounded outline; it takes no input, so every
 * call looks the same.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.basketPreview

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.theme.Typography

/**
 * A small outlined "Nutri-Score" label standing for the recipe's Nutri-Score picture, which the
 * API does not provide.
 */
@Composable
internal fun NutriscorePicture() {
    // The border comes before the padding in the chain, so the outline surrounds the padded text
    // instead of touching it.
    Box(
        modifier = Modifier
            .border(1.dp, Colors.grey, RoundedCornerShape(4.dp))
            .padding(horizontal = 6.dp, vertical = 2.dp),
        contentAlignment = Alignment.Center
    ) {
        // The text is a fixed literal in grey overLine style, so Text customization does not
        // change it.
        Text(text = "Nutri-Score", color = Colors.grey, style = Typography.overLine)
    }
}
