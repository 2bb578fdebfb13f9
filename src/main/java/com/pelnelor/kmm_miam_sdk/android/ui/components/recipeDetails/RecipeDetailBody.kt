/*
 * Builds the scrollable body of a recipe detail view as a composable function object that takes
 * PaddingValues. The body has three sections: header info, ingredients and steps. For each one it
 * first tries an override from Template and draws its own default layout only when that override
 * is null. The caller owns the scroll position, the expanded flag and the rotation value. The body
 * only reads scrollState and rotationState and flips expandedState, so the caller must keep those
 * states alive across recompositions. The same RecipeViewModel goes to the like button, the
 * ingredients and the steps.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.recipeDetails

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.rememberImagePainter
import com.pelnelor.kmmMiamCore.component.recipe.RecipeViewModel
import com.pelnelor.kmmMiamCore.miam_core.model.Recipe
import com.pelnelor.kmm_miam_sdk.android.theme.Template
import com.pelnelor.kmm_miam_sdk.android.theme.Typography
import com.pelnelor.kmm_miam_sdk.android.ui.components.RecipeIngredients
import com.pelnelor.kmm_miam_sdk.android.ui.components.RecipeSteps
import com.pelnelor.kmm_miam_sdk.android.ui.components.common.Clickable
import com.pelnelor.kmm_miam_sdk.android.ui.components.likeButton.LikeButton

internal class RecipeDetailBody(
    private val scrollState: ScrollState,
    private val closeDialogue: () -> Unit,
    private val recipe: Recipe,
    private val vmRecipeCard: RecipeViewModel,
    private val expandedState: MutableState<Boolean>,
    private val rotationState: State<Float>
) : @Composable (PaddingValues) -> Unit {
    /**
     * The incoming PaddingValues parameter is never applied to any modifier here.
     */
    @Composable
    override fun invoke(
        it: PaddingValues,
    ) {
        // One verticalScroll covers the whole column, so the header, ingredients and steps all
        // scroll together with the caller's scrollState.
        Column(
            modifier = RecipeDetailsStyle.mainColumnsContainer.verticalScroll(
                scrollState
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        )
        {

            // The template receives a close callback and the recipe. If the
            // Template.recipeDetailInfosTemplate expression evaluates to null, the run block draws
            // the default header instead.
            Template.recipeDetailInfosTemplate?.invoke({ closeDialogue() }, recipe) ?: run {
                // recipe.attributes is force-unwrapped here and below, so the default header
                // throws if a recipe has no attributes. The image is loaded from mediaUrl and
                // cropped to fill its modifier.
                Image(
                    painter = rememberImagePainter(recipe.attributes!!.mediaUrl),
                    contentDescription = null,
                    modifier = RecipeDetailsStyle.recipeImageModifier,
                    contentScale = ContentScale.Crop
                )
                // The like row is composed only when the view model's current state has
                // likeIsEnable set.
                if (vmRecipeCard.currentState.likeIsEnable) {
                    Row(
                        modifier = RecipeDetailsStyle.recipeDetailsActionsContainer,
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        LikeButton(vmRecipe = vmRecipeCard)
                    }
                }
                Text(
                    text = recipe.attributes!!.title,
                    modifier = RecipeDetailsStyle.titleModifier,
                    style = Typography.subtitleBold,
                    textAlign = TextAlign.Left
                )
                // Difficulty and total time sit side by side. Each column has weight(1f), so they
                // split the row's width equally around the divider.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Column(
                        RecipeDetailsStyle.difficultyContainer.weight(1f),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Only difficulty values 1, 2 and 3 have a branch. Any other value, for
                        // example 0 or 4, leaves this column empty, with neither icon nor label.
                        when (recipe.attributes!!.difficulty) {
                            1 -> {
                                Image(
                                    painter = painterResource(
                                        RecipeDetailsImage.difficultyLow
                                    ),
                                    contentDescription = null,
                                    modifier = RecipeDetailsStyle.difficultyIconModifier
                                )
                                // All three branches show the same recipe.difficultyLabel; only
                                // the icon changes.
                                Text(text = recipe.difficultyLabel)
                            }
                            2 -> {
                                Image(
                                    painter = painterResource(
                                        RecipeDetailsImage.difficultyMid
                                    ),
                                    contentDescription = null,
                                    modifier = RecipeDetailsStyle.difficultyIconModifier
                                )
                                Text(text = recipe.difficultyLabel)
                            }
                            3 -> {
                                Image(
                                    painter = painterResource(
                                        RecipeDetailsImage.difficultyHard
                                    ),
                                    contentDescription = null,
                                    modifier = RecipeDetailsStyle.difficultyIconModifier
                                )
                                Text(text = recipe.difficultyLabel)
                            }
                        }
                    }
                    Divider(
                        modifier = RecipeDetailsStyle
                            .difficultyAndTimeDivider
                    )
                    Column(
                        RecipeDetailsStyle.totalTimeContainer.weight(1f),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Image(
                            painter = painterResource(
                                RecipeDetailsImage.time
                            ),
                            contentDescription = null,
                            modifier = RecipeDetailsStyle.totalTimeIcon
                        )
                        // totalTime is shown as the recipe provides it, with no formatting here.
                        Text(text = recipe.totalTime)
                    }
                }
                Column(
                    RecipeDetailsStyle.moreInfoSection,
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The extra content appears and disappears with animation whenever
                    // expandedState changes. RecipeDetailsAnimatedContent(recipe) is invoked with
                    // the AnimatedVisibility scope as its receiver.
                    AnimatedVisibility(visible = expandedState.value) {
                        RecipeDetailsAnimatedContent(recipe)(this)
                    }
                    // Each click flips expandedState. Because it is a MutableState, the change
                    // recomposes the AnimatedVisibility above.
                    Clickable(
                        onClick = {
                            expandedState.value = !expandedState.value
                        }
                    ) {
                        // The button gets the caller's rotationState as is; nothing in this body
                        // changes that value.
                        moreInfosButton(rotationState)()
                    }
                }
            }
            // The ingredients section uses the same pattern: a template that evaluates to null
            // falls back to RecipeIngredients with the same recipe and view model.
            Template.recipeDetailIngredientTemplate?.invoke(recipe, vmRecipeCard) ?: run {
                RecipeIngredients(recipe, vmRecipeCard)
            }
            // The template and the default RecipeSteps both receive recipe.sortedStep, not the raw
            // steps.
            Template.recipeDetailStepsTemplate?.invoke(recipe.sortedStep, vmRecipeCard) ?: run {
                RecipeSteps(recipe.sortedStep, vmRecipeCard)
            }
            // Vertical padding of 50.dp applies above and below the Spacer, which leaves 100.dp of
            // empty space at the end of the scroll.
            Spacer(modifier = Modifier.padding(vertical = 50.dp))
        }
    }

}
