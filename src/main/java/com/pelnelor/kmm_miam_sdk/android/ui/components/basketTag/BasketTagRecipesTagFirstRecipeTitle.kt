/*
 * Composable chip showing the first recipe's title inside a rounded 16dp border, built as a class
 * implementing a composable function type.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.basketTag

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.pelnelor.kmm_miam_sdk.android.ui.components.basketTag.customization.BasketTagColor
import com.pelnelor.kmmMiamCore.miam_core.model.Recipe

private class BasketTagRecipesTagFirstRecipeTitle(
    private val recipes: List<Recipe>
): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            // Reads only recipes[0], so an empty list throws, and the !! throws a
            // NullPointerException when that recipe has no attributes. Border is applied before
            // padding, so the 8dp/2dp space lies inside the rounded outline.
            Text(
                text = recipes[0].attributes!!.title,
                modifier = Modifier
                    .border(
                        width = 1.dp,
                        color = BasketTagColor.tagChipsBorderColor,
                        shape = RoundedCornerShape(16.dp)
                    )
                    .padding(horizontal = 8.dp, vertical = 2.dp),
                color = BasketTagColor.tagChipsTextColor
            )
        }
    }
}
