/*
 * Holds shared paddings and a spacer height, in dp, as reassignable properties.
 */
package com.pelnelor.kmm_miam_sdk.android.theme

import androidx.compose.ui.unit.dp

object Dimension {
    var sPadding = 4.dp
    var mPadding = 8.dp
    var lPadding = 16.dp
    var sSpacerHeight = 8.dp
}
