/*
 * Composable that draws a small bubble with a circular border, showing how many recipes there are
 * beyond the first. It is a class implementing a composable function type, so an instance is
 * passed and called like a lambda.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.basketTag

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.pelnelor.kmm_miam_sdk.android.theme.Typography
import com.pelnelor.kmm_miam_sdk.android.ui.components.basketTag.customization.BasketTagColor
import com.pelnelor.kmmMiamCore.miam_core.model.Recipe

private class BasketTagRecipesTagExtraCount(
    private val recipes: List<Recipe>
): @Composable () -> Unit {
    @Composable
    override fun invoke() {

        // Border comes before padding, so the 4dp/2dp padding sits inside the circle and keeps the
        // text off its outline.
        val modifier = Modifier
            .border(
                width = 1.dp,
                color = BasketTagColor.tagExtraCountBubbleBorder,
                shape = CircleShape
            )
            .padding(horizontal = 4.dp, vertical = 2.dp)

        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart
        ) {
            // Counts the recipes beyond the first: three recipes give "+2", one gives "+0". Its
            // own align(Center) overrides the Box's TopStart alignment for this child.
            Text(
                text = "+${recipes.size - 1}",
                modifier = Modifier.align(Alignment.Center),
                color = BasketTagColor.tagExtraCountBubbleText,
                style = Typography.overLine
            )
        }
    }
}
