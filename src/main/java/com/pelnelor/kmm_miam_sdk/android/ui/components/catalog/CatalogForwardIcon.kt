/*
 * Draws the catalog back image turned to point forward and tinted white, as a composable that is
 * called like a function through invoke.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.catalog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.ui.components.catalog.customization.CatalogImage

internal object CatalogForwardIcon {
  @Composable
  operator fun invoke() {
    // A 180 degree rotation reuses the back asset, and the symmetric vertical padding is
    // unaffected by it.
    Image(painterResource(CatalogImage.back), null, Modifier.rotate(180f).padding(vertical = 8.dp), colorFilter = ColorFilter.tint(Colors.white))
  }
}
