/*
 * Holds reassignable modifiers for the like button; iconModifier sets both stacked icons to 32 dp,
 * so the filled icon covers the outline exactly.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.likeButton

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.pelnelor.kmm_miam_sdk.android.theme.Dimension

object LikeButtonStyle {
    var iconModifier = Modifier.size(32.dp)
    var iconContainerModifier = Modifier.padding(Dimension.mPadding)
}
