/*
 * Holds eEAddButtonTextColor, a mutable colour that starts as the theme's primary colour.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.basketPreview.customization

import com.pelnelor.kmm_miam_sdk.android.theme.Colors

object BasketPreviewColor {
    var eEAddButtonTextColor = Colors.primary
}
