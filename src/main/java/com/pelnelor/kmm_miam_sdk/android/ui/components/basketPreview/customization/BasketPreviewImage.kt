/*
 * Mutable drawable resource ids for the basket preview icons; reassigning one changes what later
 * reads return.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.basketPreview.customization

import com.pelnelor.kmm_miam_sdk.android.R

object BasketPreviewImage {
    var previous = R.drawable.miam_previous
    var delete = R.drawable.miam_delete
    var swap = R.drawable.miam_swap
    var add = R.drawable.miam_add
}
