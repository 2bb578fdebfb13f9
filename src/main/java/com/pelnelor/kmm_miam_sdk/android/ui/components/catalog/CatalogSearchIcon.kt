/*
 * Draws the catalog search image tinted in the primary colour on a white box, as a composable that
 * is called like a function through invoke.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.catalog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.ui.components.catalog.customization.CatalogImage

internal object CatalogSearchIcon {
  @Composable
  operator fun invoke() {
    // The background comes before the padding in the chain, so the white fill also covers the 8 dp
    // margin around the icon.
    Box(Modifier.background(Colors.white).padding(8.dp)) {
      Image(painterResource(CatalogImage.search), null, colorFilter = ColorFilter.tint(Colors.primary))
    }
  }
}
