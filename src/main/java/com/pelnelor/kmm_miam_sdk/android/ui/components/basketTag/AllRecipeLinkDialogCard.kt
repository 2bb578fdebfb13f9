/*
 * Wraps the recipe-link dialog content in a Material Card, passing the recipe list, the shared
 * open flag and the detail callback through unchanged, so the card adds only its surface.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.basketTag

import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.pelnelor.kmmMiamCore.miam_core.model.Recipe

@Composable
internal fun AllRecipeLinkDialogCard(
    recipes: List<Recipe>,
    openRecipeLinkDialog: MutableState<Boolean>,
    goToDetails: (Recipe) -> Unit,
) {
    Card {
        AllRecipeLinkDialogCardContent(
            recipes = recipes,
            openRecipeLinkDialog = openRecipeLinkDialog,
            goToDetails = goToDetails,
        )
    }
}
