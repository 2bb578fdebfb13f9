/*
 * Holds the basket tag's close image, settable, starting as Image.close.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.basketTag.customization

import com.pelnelor.kmm_miam_sdk.android.ressource.Image

object BasketTagImage {
    var close = Image.close
}
