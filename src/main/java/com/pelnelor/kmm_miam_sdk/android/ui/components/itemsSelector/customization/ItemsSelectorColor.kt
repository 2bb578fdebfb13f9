/*
 * Holds the mutable tint of the selector's previous arrow, which is primary by default.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.itemsSelector.customization

import com.pelnelor.kmm_miam_sdk.android.theme.Colors

object ItemsSelectorColor {
    var previousIconColor = Colors.primary
}
