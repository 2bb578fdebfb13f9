/*
 * Exposes recipe card icons as reassignable vars, each starting from an Image resource.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.recipeCard

import com.pelnelor.kmm_miam_sdk.android.ressource.Image

object RecipeCardImage {
    var difficulty = Image.difficulty
    var time = Image.time
    var cart = Image.cart
    var check = Image.check
    var ideeRepas = Image.recipeId
}
