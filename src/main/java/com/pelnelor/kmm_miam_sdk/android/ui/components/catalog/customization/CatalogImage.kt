/*
 * Shared mutable catalog image references, each defaulting to an Image entry and reassignable at
 * runtime.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.catalog.customization

import com.pelnelor.kmm_miam_sdk.android.ressource.Image

object CatalogImage {

    var recipeId = Image.recipeId
    var trait = Image.trait
    var favorite = Image.favorite
    var filter = Image.filter
    var search = Image.search
    var close = Image.close
    /**
     * back reuses the toggle caret image; there is no separate back image here.
     */
    var back = Image.toggleCaret
    var empty = Image.empty

}
