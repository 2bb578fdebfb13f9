/*
 * Holds global, reassignable modifiers, arrangements and alignments for the items selector, so a
 * host can restyle any part by assigning a new value.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.itemsSelector.customization

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.theme.Dimension

object ItemsSelectorStyle {
    /**
     * The container spans the full width with medium padding on every side, and the button inside
     * it is a fixed 40dp square.
     */
    var previousButtonContainer = Modifier.fillMaxWidth().padding(Dimension.mPadding)
    var previousButton = Modifier.size(40.dp)
    var mainContainer = Modifier.fillMaxSize().padding(horizontal = Dimension.lPadding)
    var mainContainerArrangement: Arrangement.Vertical = Arrangement.Top
    var mainContainerAlignment: Alignment.Horizontal = Alignment.CenterHorizontally
    /**
     * Modifiers apply in order, so the vertical padding sits outside the border. The 1dp grey
     * outline with 8dp rounded corners then wraps only the content, not the margin.
     */
    var selectedItemContainerBorder = Modifier
        .fillMaxWidth()
        .padding(vertical = Dimension.mPadding)
        .border(1.dp, Colors.grey, RoundedCornerShape(8.dp))
    var selectedItemContainer = Modifier.fillMaxWidth().padding(Dimension.mPadding)
    var selectedItemContainerArrangement: Arrangement.Horizontal = Arrangement.Start
    var selectedItemContainerAlignment: Alignment.Vertical = Alignment.CenterVertically
    /**
     * The image and the info container below are both 120dp, so the text block is exactly as tall
     * as the picture beside it.
     */
    var selectedItemImage = Modifier.size(120.dp)
    var selectedItemInfosContainer = Modifier.height(120.dp).padding(horizontal = Dimension.mPadding)
    /**
     * End pushes the price to the far side of its row.
     */
    var pricePosition: Arrangement.Horizontal = Arrangement.End
    /**
     * Minimum width in dp of one option cell in the replacement grid.
     */
    var itemsWidth = 150
}
