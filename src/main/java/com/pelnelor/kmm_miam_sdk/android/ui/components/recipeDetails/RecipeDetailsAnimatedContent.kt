/*
 * Renders a recipe's preparation, cooking and resting times as label and value text pairs. Each
 * time appears only when it is at least one whole second. Preparation and cooking share one evenly
 * spaced row, and resting time gets its own row below. The column keeps 16 dp of bottom padding.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.recipeDetails

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.pelnelor.kmmMiamCore.miam_core.model.Recipe
import com.pelnelor.kmm_miam_sdk.android.theme.Typography

/**
 * The recipe is fixed when the object is built, and `invoke` lets callers use an instance as if it
 * were a composable function.
 */
internal class RecipeDetailsAnimatedContent(private val recipe : Recipe) {
    @Composable
    operator fun invoke(visibilityScope: AnimatedVisibilityScope) {
        with(visibilityScope) {
            Column(
                modifier =
                    Modifier
                        .padding(bottom = 16.dp),
            ) {
                // Only the entries that pass their checks are spaced evenly across this row, so a
                // lone cooking time spreads across the row by itself.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                ) {
                    // The `!!` operators throw if `attributes` or `preparationTime` is null.
                    // `inWholeSeconds` truncates, so a 500 ms duration counts as zero and hides
                    // the entry.
                    if (recipe.attributes!!.preparationTime!!.inWholeSeconds != 0L) {
                        Row(horizontalArrangement = Arrangement.Start) {
                            Text(
                                text = RecipeDetailsText.prepTime,
                                style = Typography.body,
                            )
                            // The value comes from the duration's own `toString`, so its format
                            // follows that type rather than this screen.
                            Text(
                                text = recipe.attributes!!.preparationTime.toString(),
                                style = Typography.bodyBold,
                            )
                        }
                    }

                    if (recipe.attributes!!.cookingTime!!.inWholeSeconds != 0L) {
                        Row(horizontalArrangement = Arrangement.Start) {
                            Text(
                                text = RecipeDetailsText.cookTime,
                                style = Typography.body,
                            )
                            Text(
                                text = recipe.attributes!!.cookingTime.toString(),
                                style = Typography.bodyBold,
                            )
                        }
                    }
                }

                // Resting time sits outside the shared row, on its own full-width, start-aligned
                // line, with the same null and zero rules as above.
                if (recipe.attributes!!.restingTime!!.inWholeSeconds != 0L) {
                    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start) {
                        Text(
                            text = RecipeDetailsText.restingTime,
                            style = Typography.body,
                        )
                        Text(
                            text = recipe.attributes!!.restingTime.toString(),
                            style = Typography.bodyBold,
                        )
                    }
                }
            }
        }
    }
}
