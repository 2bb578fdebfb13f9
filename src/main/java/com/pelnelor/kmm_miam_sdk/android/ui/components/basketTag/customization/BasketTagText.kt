/*
 * Mutable French texts placed before and after a tag's recipe count.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.basketTag.customization

object BasketTagText {
    var tagPreRecipeCountText = "Ce produit est utilisé dans"
    var tagPostRecipeCountText = "recette(s)"
}
