/*
 * Holds mutable price colours: separate integer and decimal colours for ordinary and total prices,
 * plus grey for the subtitle and loader.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.price

import com.pelnelor.kmm_miam_sdk.android.theme.Colors

object PriceColor {
    var priceIntegerColor = Colors.black
    var priceIntegerTotalPriceColor = Colors.primary
    var priceDecimalColor = Colors.black
    var priceDecimalTotalPriceColor = Colors.primary
    var subtitleColor = Colors.grey
    /**
     * Forms the base of the shimmer gradient, used at 0.6 and 0.2 alpha.
     */
    var loaderColor = Colors.grey
}
