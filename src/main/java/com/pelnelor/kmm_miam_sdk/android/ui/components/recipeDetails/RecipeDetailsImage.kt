/*
 * Holds the recipe details screen's icons as mutable properties; the three difficulty icons come
 * straight from the resources.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.recipeDetails

import com.pelnelor.kmm_miam_sdk.android.R
import com.pelnelor.kmm_miam_sdk.android.ressource.Image

object RecipeDetailsImage {
    var recipeIcon = Image.recipeId
    var closeRight = Image.close
    var difficultyLow = R.drawable.miam_difficulty_low
    var difficultyMid = R.drawable.miam_difficulty_mid
    var difficultyHard = R.drawable.miam_difficulty_hard
    var time = Image.time
}
