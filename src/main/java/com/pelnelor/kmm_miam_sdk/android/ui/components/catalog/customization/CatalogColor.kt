/*
 * Shared mutable catalog colors, each defaulting to a theme color and reassignable at runtime.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.catalog.customization

import com.pelnelor.kmm_miam_sdk.android.theme.Colors

object CatalogColor {

    var headerTextColor = Colors.white
    var moreInfoTextColor = Colors.primary
}
