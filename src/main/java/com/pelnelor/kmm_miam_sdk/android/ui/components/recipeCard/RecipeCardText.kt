/*
 * Declares an empty object that holds no text values.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.recipeCard

object RecipeCardText {

}
