/*
 * Collects the recipe card's Compose modifiers as reassignable vars, so a host can swap any of
 * them.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.recipeCard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.absoluteOffset
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.unit.dp

import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.theme.Dimension

object RecipeCardStyle {
    /**
     * Padding comes before background, so the colour fills only the area inside the padding.
     */
    var cardLayout = Modifier
        .fillMaxWidth()
        .padding(Dimension.lPadding)
        .background(Colors.unpureWhite)

    var imageContainer = Modifier
        .height(280.dp)
        .fillMaxWidth()

    var image = Modifier
        .height(280.dp)
        .fillMaxWidth()

    /**
     * Offset runs before rotation: the flag shifts 4dp right and 8dp down, then tilts 3 degrees
     * counterclockwise.
     */
    var recipeCardFlagPositionContainer = Modifier
        .absoluteOffset(4.dp, 8.dp)
        .rotate(-3f)
}
