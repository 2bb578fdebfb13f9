/*
 * Holds the theme colors as mutable properties. Reassigning one before the screens are composed
 * changes the views that read it afterwards.
 */
package com.pelnelor.kmm_miam_sdk.android.theme

import androidx.compose.ui.graphics.Color

object Colors {
    var primary = Color(0xFF037E92)
    var secondary = Color(0xFFE85D3F)
    var ternary = Color(0xFF1F3152)
    var white = Color(0xFFFFFFFF)
    var black = Color(0xFF1A1A1A)
    var grey = Color(0xFF757575)
    var info = Color(0xFF1E88E5)
    var unpureWhite = Color(0xFFFAFAFA)
}
