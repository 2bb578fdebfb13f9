/*
 * Holds reassignable price labels, each starting from its shared Text value.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.price

import com.pelnelor.kmm_miam_sdk.android.ressource.Text

object PriceText {
    var currency = Text.currency
    var preGuests = Text.preGuests
}
