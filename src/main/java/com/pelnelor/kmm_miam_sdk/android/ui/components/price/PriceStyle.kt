/*
 * Holds mutable modifiers for the price views: PriceView uses the container ones, EmptyState the
 * fixed box, and the shimmer the loader block.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.price

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.pelnelor.kmm_miam_sdk.android.theme.Dimension

object PriceStyle {
    /**
     * The empty state reserves a 60 by 40dp box, so a missing price still takes up space.
     */
    var priceEmptyState = Modifier.size(width = 60.dp, height = 40.dp)
    var mainContainer = Modifier.padding(Dimension.sPadding)
    /**
     * wrapContentSize sizes the row to its two text parts.
     */
    var priceContainer = Modifier.wrapContentSize()
    /**
     * Clipped before the shimmer appends its background, so the loader has rounded corners.
     */
    var loaderInteger = Modifier.size(width = 60.dp, height = 24.dp).clip(RoundedCornerShape(4.dp))
}
