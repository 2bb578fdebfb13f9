/*
 * Provides two composable lambdas for the catalog filter area: a close icon from the catalog image
 * set, and a pill-outlined text label for clearing filters. Neither adds a click handler, so
 * callers supply any interaction.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.catalog

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.ui.components.catalog.customization.CatalogImage

object CatalogFilterButtons {
  internal val closeIcon: @Composable () -> Unit = {
    Image(painterResource(CatalogImage.close), null)
  }

  internal val clearFiltersButton: @Composable () -> Unit = {
    Box(Modifier.border(BorderStroke(1.dp, Colors.primary), RoundedCornerShape(50))) {
      // The padding is on the Text inside the bordered Box, so the outline sits 16 dp to either
      // side of the label and 8 dp above and below it.
      Text("Retirer les filtres", Modifier.padding(horizontal = 16.dp, vertical = 8.dp), Colors.primary)
    }
  }
}
