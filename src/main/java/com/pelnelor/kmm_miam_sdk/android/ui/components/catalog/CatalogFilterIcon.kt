/*
 * Draws the filter image, tinted with the primary theme color, on a white area with 8dp padding.
 * It matches the favorite icon except that a Row aligned to start and top holds the image; with
 * one child, that places it the same way as the Box does.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.catalog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.ui.components.catalog.customization.CatalogImage

internal object CatalogFilterIcon {
    /**
     * The white background is applied before the padding, so it fills the 8dp margin as well.
     */
    @JvmField
    val filterIcon: @Composable () -> Unit = {
        Row(
            modifier = Modifier.background(Colors.white).padding(8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // ColorFilter.tint recolors the drawable's shape with Colors.primary, and a null
            // contentDescription marks it as decorative.
            Image(
                painter = painterResource(CatalogImage.filter),
                contentDescription = null,
                colorFilter = ColorFilter.tint(Colors.primary)
            )
        }
    }
}
