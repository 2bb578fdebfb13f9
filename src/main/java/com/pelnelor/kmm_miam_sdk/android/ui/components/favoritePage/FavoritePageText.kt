/*
 * Reassignable favorites page strings, each defaulting to the matching shared Text value.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.favoritePage

import com.pelnelor.kmm_miam_sdk.android.ressource.Text

internal object FavoritePageText {

    var noFavoriteYet = Text.noFavoriteYet

    var goToCatalog = Text.goToCatalog
}
