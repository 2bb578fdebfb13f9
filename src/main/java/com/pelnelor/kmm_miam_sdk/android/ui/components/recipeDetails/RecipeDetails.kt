/*
 * Shows a recipe's detail screen from a RecipeViewModel's UI state and routes its actions through
 * a RouterOutletViewModel. recipdeDetails collects that state and hands the recipe resource to
 * ManagementResourceState, which shows a spinner while loading and recipeDetailContent once it
 * succeeds. recipeDetailContent builds a Scaffold: a header (a custom template if one is set,
 * otherwise an icon, a scroll-dependent title and a close button), an optional footer, and a
 * scrollable body. Both internal helpers navigate to the preview screen, but the buy path first
 * sends OnAddRecipe to the recipe view model.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.recipeDetails

import android.annotation.SuppressLint
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.BottomAppBar
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.pelnelor.kmmMiamCore.component.recipe.RecipeContract
import com.pelnelor.kmmMiamCore.component.recipe.RecipeViewModel
import com.pelnelor.kmmMiamCore.component.router.RouterOutletContract
import com.pelnelor.kmmMiamCore.component.router.RouterOutletViewModel
import com.pelnelor.kmmMiamCore.miam_core.model.Recipe
import com.pelnelor.kmm_miam_sdk.android.theme.Template
import com.pelnelor.kmm_miam_sdk.android.theme.Typography
import com.pelnelor.kmm_miam_sdk.android.ui.components.common.Clickable
import com.pelnelor.kmm_miam_sdk.android.ui.components.states.ManagementResourceState

/**
 * Composable function for recipe details component.
 * @param vmRecipeCard The view model of recipe card.
 * @param vmRouter The view model of router.
 * @param closeDialogue The close dialogue function.
 */
@Composable
fun recipdeDetails(
    vmRecipeCard: RecipeViewModel,
    vmRouter: RouterOutletViewModel,
    closeDialogue: () -> Unit
) {
    // Delegated from the collected flow, so each newly emitted UI state recomposes this function.
    val state by vmRecipeCard.uiState.collectAsState()
    // requireNotNull throws if a success state carries a null recipe. The router's showFooter is
    // passed as withBottomBar and decides whether the footer bar is drawn.
    ManagementResourceState(
        resourceState = state.recipeState,
        successView = { recipeDetailContent(requireNotNull(it), vmRecipeCard, vmRouter, closeDialogue, vmRouter.currentState.showFooter) },
        loadingView = { CircularProgressIndicator() },
        onTryAgain = {},
        onCheckAgain = {},
    )
}

/**
 * Function to see the products matching the recipe.
 */
internal fun recipeDetailContentSeeProductMatching(
    vmRouter: RouterOutletViewModel,
    recipe: Recipe,
    vmRecipeCard: RecipeViewModel
) {
    // Navigates only; unlike recipeDetailContentBuy it sends no add event, and the same view model
    // goes with the recipe id to the preview.
    vmRouter.setEvent(RouterOutletContract.Event.GoToPreview(recipe.id, vmRecipeCard))
}

/**
 * Add the recipe to the SDK cart and set the event to preview screen
 */
internal fun recipeDetailContentBuy(
    vmRecipeCard: RecipeViewModel,
    vmRouter: RouterOutletViewModel,
    recipe: Recipe
) {
    // The add event is sent before the navigation event, so the recipe view model receives it
    // before the preview is requested.
    vmRecipeCard.setEvent(RecipeContract.Event.OnAddRecipe)
    vmRouter.setEvent(RouterOutletContract.Event.GoToPreview(recipe.id, vmRecipeCard))
}

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
private fun recipeDetailContent(
    recipe: Recipe,
    vmRecipeCard: RecipeViewModel,
    vmRouter: RouterOutletViewModel,
    closeDialogue: () -> Unit,
    withBottomBar: Boolean = true
) {
    // Kept only for this composition; the more-info section starts collapsed each time the details
    // are opened.
    val expandedState = remember { mutableStateOf(false) }
    // Animates between 0 and 180 degrees each time the expanded flag flips; the body receives both
    // the flag and this value.
    val rotationState = animateFloatAsState(if (expandedState.value) 180f else 0f)
    // Shared by header and body: the body scrolls with it, and the header reads its value to
    // decide whether to show the title.
    val scrollState = rememberScrollState()

    Scaffold(
        topBar = {
            if (Template.recipeDetailHeaderTemplate != null) {
                // The custom header gets a close callback remembered per closeDialogue instance,
                // plus the recipe, and replaces the whole default row.
                Template.recipeDetailHeaderTemplate?.invoke(remember(closeDialogue) { { closeDialogue() } }, recipe)
            } else {
                Row(
                    modifier = RecipeDetailsStyle.headerMainContainer,
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(RecipeDetailsImage.recipeIcon),
                        contentDescription = null,
                        modifier = RecipeDetailsStyle.headerRecipeIconModifier
                    )

                    // Show the title once the content has been scrolled far enough
                    if (scrollState.value > 900) {
                        // Shown only when the scroll offset is above 900, so 901 shows the title
                        // and 900 still shows the spacer; the !! throws if the recipe has no
                        // attributes.
                        Text(
                            text = recipe.attributes!!.title,
                            modifier = Modifier.weight(1f),
                            textAlign = TextAlign.Left,
                            overflow = TextOverflow.Ellipsis,
                            softWrap = false,
                            maxLines = 1,
                            style = Typography.bodyBold
                        )
                    } else {
                        // Takes the title's weighted space so the close button stays at the far
                        // end while the title is hidden.
                        Spacer(Modifier.weight(1f))
                    }

                    // Header - close button
                    Clickable(
                        onClick = remember(closeDialogue) {
                            { closeDialogue() }
                        }
                    ) {
                        Image(painter = painterResource(RecipeDetailsImage.closeRight), contentDescription = null)
                    }
                }
            }
        },
        bottomBar = {
            if (withBottomBar) {
                BottomAppBar(backgroundColor = RecipeDetailsColor.footerSectionBackgroundColor) {
                    // RecipeDetailsBottomBarContent returns a function that is applied to the
                    // bottom bar's RowScope.
                    RecipeDetailsBottomBarContent(recipe, vmRecipeCard, vmRouter)(this)
                }
            } else {
                // When the footer is disabled, an empty Surface fills the bottom bar slot instead.
                Surface {}
            }
        }
    ) {
        // The body receives the Scaffold's content padding along with the shared scroll and
        // expansion state.
        RecipeDetailBody(scrollState, closeDialogue, recipe, vmRecipeCard, expandedState, rotationState)(it)
    }
}
