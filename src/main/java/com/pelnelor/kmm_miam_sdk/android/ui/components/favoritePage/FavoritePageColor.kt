/*
 * Mutable color settings for the favorites page icon and loader, defaulting to theme colors.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.favoritePage

import androidx.compose.ui.graphics.Color
import com.pelnelor.kmm_miam_sdk.android.theme.Colors

internal object FavoritePageColor{
    var favoriteIconColor: Color = Colors.info

    var loaderColor: Color = Colors.secondary
}
