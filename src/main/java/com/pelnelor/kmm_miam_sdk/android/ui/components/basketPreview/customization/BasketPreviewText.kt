/*
 * Mutable basket preview labels, starting with French default texts.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.basketPreview.customization

object BasketPreviewText {
    var moreDetail = "Plus de détails"
    var swap = "Remplacer"
}
