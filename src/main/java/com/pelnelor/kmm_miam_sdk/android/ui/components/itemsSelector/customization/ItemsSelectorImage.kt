/*
 * Holds the mutable drawable of the previous arrow, which the icon reads each time it composes.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.itemsSelector.customization

import com.pelnelor.kmm_miam_sdk.android.R

object ItemsSelectorImage {
    var previous = R.drawable.miam_previous
}
