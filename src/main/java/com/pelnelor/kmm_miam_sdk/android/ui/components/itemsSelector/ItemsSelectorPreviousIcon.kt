/*
 * Provides a composable that draws the items selector's "previous" arrow from a drawable resource,
 * tinted through a color filter.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.itemsSelector

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import com.pelnelor.kmm_miam_sdk.android.ui.components.itemsSelector.customization.ItemsSelectorColor
import com.pelnelor.kmm_miam_sdk.android.ui.components.itemsSelector.customization.ItemsSelectorImage

/**
 * The resource id and tint are read when the lambda runs, not when the object is created. So the
 * values current at composition are the ones drawn.
 */
internal object ItemsSelectorPreviousIcon {
    // "Previous" arrow icon, tinted with the selector's previous-icon color
    val icon: @Composable (() -> Unit) = {
        Image(
            painter = painterResource(ItemsSelectorImage.previous),
            contentDescription = "Previous",
            colorFilter = ColorFilter.tint(ItemsSelectorColor.previousIconColor)
        )
    }
}
