/*
 * Draws the favorite image, tinted with the primary theme color, on a white square with 8dp
 * padding, pinned to the top-start corner. CatalogFavoriteButton passes this field as the content
 * of its circular Surface.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.catalog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.ui.components.catalog.customization.CatalogImage

internal object CatalogFavoriteIcon {
    /**
     * The background comes before the padding in the modifier chain, so the white fill also covers
     * the 8dp inset around the image.
     */
    @JvmField
    val favoriteIcon: @Composable () -> Unit = {
        Box(
            modifier = Modifier.background(Colors.white).padding(8.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // With a null contentDescription, accessibility services treat the image as
            // decorative.
            Image(
                painter = painterResource(CatalogImage.favorite),
                contentDescription = null,
                colorFilter = ColorFilter.tint(Colors.primary)
            )
        }
    }
}
