/*
 * Holds the recipe details screen's colours as mutable properties, each defaulting to a theme
 * colour.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.recipeDetails

import com.pelnelor.kmm_miam_sdk.android.theme.Colors

object RecipeDetailsColor {
    var footerSectionBackgroundColor = Colors.white
    var goToPreviewTextColor = Colors.primary
    var buyButtonTextColor = Colors.white
    var moreInfosButtonTextColor = Colors.primary
}
