/*
 * Builds the body of a dialog that lists recipes: a heading with the recipe count between two
 * customizable text pieces, one clickable title row per recipe, a divider, then a full-width close
 * area. A recipe row and the close area both set the caller's openRecipeLinkDialog state to false,
 * and a row first hands its recipe to goToDetails.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.basketTag

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.pelnelor.kmmMiamCore.miam_core.model.Recipe
import com.pelnelor.kmm_miam_sdk.android.theme.Typography
import com.pelnelor.kmm_miam_sdk.android.ui.components.basketTag.customization.BasketTagImage
import com.pelnelor.kmm_miam_sdk.android.ui.components.basketTag.customization.BasketTagText
import com.pelnelor.kmm_miam_sdk.android.ui.components.common.Clickable

@Composable
internal fun AllRecipeLinkDialogCardContent(
    recipes: List<Recipe>,
    openRecipeLinkDialog: MutableState<Boolean>,
    goToDetails: (Recipe) -> Unit,
) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With three recipes the heading reads the pre-text, a space, 3, a space, then the
        // post-text; an empty list still shows 0, followed by no rows.
        Text(
            text = "${BasketTagText.tagPreRecipeCountText} ${recipes.size} ${BasketTagText.tagPostRecipeCountText}",
            style = Typography.bodyBold,
            modifier = Modifier.padding(bottom = 16.dp)
        )

        // In each row's click handler the detail callback runs before the flag is cleared, and
        // both happen in the same click.
        recipes.forEach { recipe ->
            Clickable(
                onClick = {
                    goToDetails(recipe)
                    openRecipeLinkDialog.value = false
                }
            ) {
                // RecipeLinkTitle(recipe) yields a callable that is invoked at once to emit this
                // row's content.
                RecipeLinkTitle(recipe)()
            }
        }

        Divider()

        // The remember is keyed on the state object, so the close lambda is reused across
        // recompositions until a different MutableState is passed in.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    onClick = remember(openRecipeLinkDialog) {
                        { openRecipeLinkDialog.value = false }
                    },
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            // The image's own align(Center) overrides the Box's TopStart for this child, which
            // centres the close icon across the full width.
            Image(
                painter = painterResource(BasketTagImage.close),
                contentDescription = null,
                modifier = Modifier.align(Alignment.Center),
            )
        }
    }
}
