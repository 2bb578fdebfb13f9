/*
 * Mutable modifier chains for the parts of the guest counter, each built once when the object is
 * first used.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.counter

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.theme.Dimension

object CounterStyle {
    var mainRowContainer = Modifier.padding(Dimension.sPadding)
    /**
     * The two guest icon modifiers differ only in size, 24dp against 16dp, with the same end
     * padding.
     */
    var guestIcon = Modifier.padding(end = Dimension.sPadding).size(24.dp)
    var guestIconLight = Modifier.padding(end = Dimension.sPadding).size(16.dp)
    /**
     * Clipped before the caller appends the background, so the background is round.
     */
    var lessButton = Modifier.size(32.dp).clip(CircleShape)
    /**
     * Padding comes before the border, so the grey 8dp-rounded outline is inset by sPadding on the
     * left and right.
     */
    var countBorder = Modifier
        .padding(horizontal = Dimension.sPadding)
        .border(1.dp, Colors.grey, RoundedCornerShape(8.dp))
    var countText = Modifier.padding(horizontal = Dimension.mPadding, vertical = Dimension.sPadding)
    /**
     * Same as lessButton: a 32dp square clipped to a circle.
     */
    var plusButton = Modifier.size(32.dp).clip(CircleShape)
}
