/*
 * Holds the favorites page icon resource id, reassignable to swap the image.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.favoritePage

import com.pelnelor.kmm_miam_sdk.android.ressource.Image

internal object FavoritePageImage {
    var favorite : Int = Image.favorite
}
