/*
 * Mutable drawable ids for the counter's guest, minus and plus icons.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.counter

import com.pelnelor.kmm_miam_sdk.android.R

object CounterImage {
    var guests = R.drawable.miam_guests
    var less = R.drawable.miam_less
    var plus = R.drawable.miam_plus
}
