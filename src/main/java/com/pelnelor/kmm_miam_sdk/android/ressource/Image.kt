/*
 * Holds drawable resource ids as mutable properties, so a host can point any icon at its own
 * drawable. Code that reads a property after it is reassigned gets the new drawable.
 */
package com.pelnelor.kmm_miam_sdk.android.ressource

import com.pelnelor.kmm_miam_sdk.android.R

/**
 * Drawable resource ids shared by the customization objects.
 */
object Image {
    var cart = R.drawable.miam_cart
    var check = R.drawable.miam_check
    var close = R.drawable.miam_close
    var difficulty = R.drawable.miam_difficulty
    var empty = R.drawable.miam_empty
    var favorite = R.drawable.miam_favorite
    var favoriteFilled = R.drawable.miam_favorite_filled
    var filter = R.drawable.miam_filter
    var recipeId = R.drawable.miam_recipe_id
    var search = R.drawable.miam_search
    var time = R.drawable.miam_time
    var toggleCaret = R.drawable.miam_toggle_caret
    var trait = R.drawable.miam_trait
}
