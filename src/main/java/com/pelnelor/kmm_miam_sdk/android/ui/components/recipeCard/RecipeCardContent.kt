/*
 * Builds a recipe card as Compose UI: a tappable image, the title, a row with time and difficulty,
 * an optional like button and an "Idée repas" flag drawn over the top, and an action button at the
 * bottom. RecipeCardContent is itself a composable function value, so callers run it like a
 * lambda. Recipe text comes from the Recipe it is given, and whether the like button and the flag
 * appear comes from the RecipeViewModel's current state and the RecipeView. The click handlers and
 * the image and button content come from helper functions that receive the same view model, view
 * and recipe.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.recipeCard

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.pelnelor.kmmMiamCore.component.recipe.RecipeViewModel
import com.pelnelor.kmmMiamCore.miam_core.model.Recipe
import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.theme.Dimension
import com.pelnelor.kmm_miam_sdk.android.theme.Typography
import com.pelnelor.kmm_miam_sdk.android.ui.components.common.Clickable
import com.pelnelor.kmm_miam_sdk.android.ui.components.likeButton.LikeButton
import com.pelnelor.kmm_miam_sdk.android.ui.components.recipeDetails.RecipeDetailsStyle

internal class RecipeCardContent(
    private val vmRecipe: RecipeViewModel,
    private val view: RecipeView,
    private val recipe: Recipe
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The card has a fixed 500dp height whatever the length of the title or labels, so cards
        // laid out side by side line up.
        Column(
            modifier = Modifier.height(500.dp), horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Box stacks its children in the order they are declared, so the like button row and
            // the flag below are drawn on top of the image column.
            Box {
                Column(
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.Start
                ) {
                    Box(modifier = RecipeCardStyle.imageContainer) {
                        // Only the image is wrapped in Clickable, so tapping the picture fires the
                        // handler from openDetailAction, while tapping the title or the time row
                        // does nothing.
                        Clickable(
                            onClick = openDetailAction(vmRecipe),
                            content = recipeImageContent(recipe)
                        )
                    }
                    // The !! throws a NullPointerException when attributes is null, so a card
                    // should only be composed for a recipe whose attributes are already set.
                    Text(
                        text = recipe.attributes!!.title,
                        modifier = RecipeDetailsStyle.titleModifier,
                        textAlign = TextAlign.Center,
                        style = Typography.subtitleBold
                    )
                    // The time and difficulty blocks sit side by side, centred across the full
                    // width, with a thin divider between them.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Center
                    ) {
                        Column(
                            modifier = Modifier.padding(horizontal = 16.dp),
                            horizontalAlignment = Alignment.CenterHorizontally,
                            verticalArrangement = Arrangement.SpaceBetween
                        ) {
                            Image(
                                painter = painterResource(RecipeCardImage.time),
                                contentDescription = null,
                                modifier = Modifier.size(20.dp),
                                colorFilter = ColorFilter.tint(Colors.grey)
                            )
                            Text(
                                text = recipe.totalTime,
                                modifier = Modifier.padding(top = 8.dp),
                                color = Colors.grey
                            )
                        }
                        // The grey background plus a size of 1dp by 40dp turns the Divider into a
                        // short vertical separator between the two blocks.
                        Divider(
                            modifier = Modifier
                                .background(Colors.grey)
                                .height(40.dp)
                                .width(1.dp)
                        )
                        Column(
                            modifier = Modifier.padding(horizontal = 16.dp),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Image(
                                painter = painterResource(RecipeCardImage.difficulty),
                                contentDescription = null,
                                modifier = Modifier.size(20.dp),
                                colorFilter = ColorFilter.tint(Colors.grey)
                            )
                            Text(
                                text = recipe.difficultyLabel,
                                modifier = Modifier.padding(top = 8.dp),
                                color = Colors.grey
                            )
                        }
                    }
                }
                // The like button's visibility is read from currentState while this function
                // composes, and it is not collected as a Compose state here.
                if (vmRecipe.currentState.likeIsEnable) {
                    // fillMaxWidth combined with Arrangement.End and Alignment.Top places the like
                    // button in the top-right corner, above the image, with 16dp of inset.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.Top
                    ) {
                        LikeButton(vmRecipe)
                    }
                }
                // The flag only appears when the view reports isInshelve, and RecipeCardStyle sets
                // where the flag sits over the card.
                if (view.isInshelve) {
                    Box(
                        modifier = RecipeCardStyle.recipeCardFlagPositionContainer
                    ) {
                        // The banner has a solid background colour, with padding taken from the
                        // theme's Dimension values around the icon and label.
                        Row(
                            modifier = Modifier
                                .background(color = Color(0xFFFBC702))
                                .padding(horizontal = Dimension.mPadding, vertical = Dimension.sPadding),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Center
                        ) {
                            Image(
                                painterResource(RecipeCardImage.ideeRepas),
                                contentDescription = null,
                                colorFilter = ColorFilter.tint(Color.Black)

                            )
                            // The label is a hard-coded string rather than a string resource.
                            Text(
                                "Idée repas",
                                modifier = Modifier.padding(horizontal = Dimension.sPadding),
                                style = Typography.subtitleBold
                            )
                        }
                    }
                }
            }
            // The bottom button sits outside the inner Box, so it is laid out below the stacked
            // area and never covered by the overlays; addOrDetailAction picks its behaviour from
            // the view model, view and recipe.
            Clickable(
                onClick = addOrDetailAction(vmRecipe, view, recipe),
                content = addOrDetailButton(vmRecipe)
            )
        }
    }
}
