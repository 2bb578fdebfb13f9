/*
 * Draws a round, raised like toggle for a recipe: it reads the liked flag from the recipe view
 * model's UI state and sends a toggle event back to that model on tap. Colors, icon resources and
 * icon size come from the LikeButtonColor, LikeButtonImage and LikeButtonStyle objects. Their
 * properties are reassignable, so new values take effect in buttons composed after the change.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.likeButton

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.pelnelor.kmmMiamCore.component.recipe.RecipeContract
import com.pelnelor.kmmMiamCore.component.recipe.RecipeViewModel
import com.pelnelor.kmm_miam_sdk.android.ui.components.common.Clickable

@Composable
fun LikeButton(vmRecipe: RecipeViewModel) {
    // collectAsState subscribes to uiState, so every new state recomposes this button; only
    // isLiked is read.
    val state by vmRecipe.uiState.collectAsState()
    // A tap only sends OnToggleLike; the icon changes when the state's isLiked changes.
    Clickable(
        onClick = {
            vmRecipe.setEvent(RecipeContract.Event.OnToggleLike)
        }
    ) {
        Surface(
            shape = CircleShape,
            elevation = 8.dp
        ) {
            // Background comes before padding in the modifier chain, so the 8 dp ring around the
            // icon is filled too.
            Box(
                modifier = Modifier
                    .background(LikeButtonColor.buttonBackgroundColor)
                    .padding(8.dp)
            ) {
                // The outline is always drawn; both images share iconModifier, so they stack at
                // the same size in the Box.
                Image(
                    painter = painterResource(LikeButtonImage.favorite),
                    contentDescription = "favorite",
                    modifier = LikeButtonStyle.iconModifier,
                    colorFilter = ColorFilter.tint(LikeButtonColor.iconColor)
                )

                // The filled icon is drawn on top of the outline when the recipe is liked
                if (state.isLiked) {
                    Image(
                        painter = painterResource(LikeButtonImage.favoriteFilled),
                        contentDescription = "favorite",
                        modifier = LikeButtonStyle.iconModifier,
                        colorFilter = ColorFilter.tint(LikeButtonColor.iconColor)
                    )
                }
            }
        }
    }
}
