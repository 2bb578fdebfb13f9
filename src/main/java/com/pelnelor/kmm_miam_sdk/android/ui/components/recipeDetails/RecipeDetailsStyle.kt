/*
 * Holds the Compose modifiers that lay out the recipe details screen as mutable properties, so a
 * host can replace any of them. Each one is built once, when the object is first used, from the
 * theme's Dimension paddings and fixed dp sizes. Chained modifiers apply in order, so the order
 * inside each chain matters as much as the values.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.recipeDetails

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.theme.Dimension

object RecipeDetailsStyle {
    var stepsMainContainer = Modifier.fillMaxWidth().padding(Dimension.lPadding)
    var titleModifier = Modifier.padding(horizontal = Dimension.lPadding, vertical = Dimension.mPadding)
    var mainColumnsContainer = Modifier.fillMaxSize()
    /**
     * The 280 dp image height is fixed, so the image does not resize with the screen.
     */
    var recipeImageModifier = Modifier.fillMaxWidth().height(280.dp)
    var recipeDetailsActionsContainer = Modifier.fillMaxWidth().padding(horizontal = Dimension.lPadding, vertical = Dimension.mPadding)
    var difficultyContainer = Modifier.padding(Dimension.mPadding)
    var difficultyIconModifier = Modifier.size(40.dp)
    var difficultyAndTimeDivider = Modifier.height(60.dp).width(1.dp)
    var totalTimeContainer = Modifier.padding(Dimension.mPadding)
    var totalTimeIcon = Modifier.size(40.dp)
    var moreInfoSection = Modifier.fillMaxWidth().padding(Dimension.mPadding)
    var headerMainContainer = Modifier.fillMaxWidth().padding(horizontal = Dimension.lPadding, vertical = Dimension.mPadding)
    var headerRecipeIconModifier = Modifier.size(32.dp)
    var mainLayoutContainer = Modifier.fillMaxSize()
    var footerMainContainer = Modifier.fillMaxWidth().padding(Dimension.mPadding)
    /**
     * The 24 dp corner radius is half the 48 dp height, which gives the button rounded pill ends.
     * Clip comes before the border, so the border uses the same rounded shape.
     */
    var checkProductButton = Modifier
        .height(48.dp)
        .clip(RoundedCornerShape(24.dp))
        .border(1.dp, Colors.primary, RoundedCornerShape(24.dp))
    /**
     * Clip must come before background. Otherwise the primary fill would be drawn as a square
     * behind the rounded corners.
     */
    var buyRecipeButton = Modifier
        .height(48.dp)
        .clip(RoundedCornerShape(24.dp))
        .background(Colors.primary)
    var buyRecipeButtonIcon = Modifier.size(24.dp)
    /**
     * RoundedCornerShape(50) is a percentage, so the corners are half the shorter side and the
     * shape stays a pill at any size. Padding comes before clip, so the margin stays outside the
     * clipped area.
     */
    var moreInfoButtonShapeContainer = Modifier.padding(Dimension.mPadding).clip(RoundedCornerShape(50))
    var moreInfoButton = Modifier.padding(horizontal = Dimension.lPadding, vertical = Dimension.mPadding)
}
