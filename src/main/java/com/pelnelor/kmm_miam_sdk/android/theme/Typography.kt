/*
 * Holds the shared text styles as mutable properties. The sizes are 12, 14, 16 and 18 sp, and the
 * regular and bold pairs differ only in font weight.
 */
package com.pelnelor.kmm_miam_sdk.android.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp

object Typography {
    var body = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal)
    var bodyBold = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold)
    var bodySmall = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal)
    var bodySmallBold = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold)
    var button = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
    /**
     * The one style with a decoration: 14sp bold and underlined.
     */
    var link = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold, textDecoration = TextDecoration.Underline)
    var overLine = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Bold)
    var subtitle = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Normal)
    var subtitleBold = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold)
}
