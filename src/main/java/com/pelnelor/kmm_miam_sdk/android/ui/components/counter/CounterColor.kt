/*
 * Mutable counter colours: primary for the enabled minus and plus buttons, grey when disabled,
 * black for the count text.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.counter

import com.pelnelor.kmm_miam_sdk.android.theme.Colors

object CounterColor {
    var lessButtonBackgroundColor = Colors.primary
    var lessButtonBackgroundDisableColor = Colors.grey
    var countTextColor = Colors.black
    var plusButtonBackgroundColor = Colors.primary
    var plusButtonBackgroundDisableColor = Colors.grey
}
