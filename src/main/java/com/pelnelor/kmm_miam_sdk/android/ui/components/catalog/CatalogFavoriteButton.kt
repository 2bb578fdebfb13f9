package com.pelnelor.kmm_miam_sdk.android.ui.components.catalog

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object CatalogFavoriteButton {
    /**
     * A circular elevated frame with 10dp side gaps around
     * CatalogFavoriteIcon.favoriteIcon, which is read only when this lambda runs.
     */
    @JvmField
    val favoriteButton: @Composable () -> Unit = {
        Surface(
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 0.dp),
            shape = CircleShape,
            elevation = 8.dp,
            content = CatalogFavoriteIcon.favoriteIcon
        )
    }
}
