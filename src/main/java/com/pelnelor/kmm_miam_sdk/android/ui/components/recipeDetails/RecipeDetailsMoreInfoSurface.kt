/*
 * Builds the "more info" button content as a composable lambda: a surface holding a row with the
 * label text and a drop-down arrow, pushed to opposite ends and vertically centered. The arrow's
 * angle comes from the caller's State<Float>, so a changing angle turns the arrow without any
 * other input.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.recipeDetails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate

import com.pelnelor.kmm_miam_sdk.android.theme.Typography

/**
 * Reading value here, inside the Icon's composition, lets Compose recompose the arrow when the
 * state changes.
 */
private fun rotationValue(rotationState: State<Float>): Float = rotationState.value

@Composable
internal fun moreInfosButton(rotationState: State<Float>): @Composable () -> Unit = {
    Surface(
        modifier = RecipeDetailsStyle.moreInfoButtonShapeContainer,
    ) {
        Row(
            modifier = RecipeDetailsStyle.moreInfoButton,
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = RecipeDetailsText.moreInfo,
                color = RecipeDetailsColor.moreInfosButtonTextColor,
                style = Typography.button
            )
            // Modifier.rotate takes degrees, so a state value of 180f turns the downward arrow to
            // point up.
            Icon(
                imageVector = Icons.Default.ArrowDropDown,
                contentDescription = "Drop-Down Arrow",
                modifier = Modifier.rotate(rotationValue(rotationState)),
                tint = RecipeDetailsColor.moreInfosButtonTextColor
            )
        }
    }
}
