/*
 * Renders one basket recipe with guest controls, a remove action and a toggle. The guest buttons
 * send a CountChange event built from the line's current count to the basket preview view model.
 * The remove and detail actions are plain callbacks from the caller. A local expanded flag decides
 * whether the line's entries are composed beneath.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.myMeal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import coil.annotation.ExperimentalCoilApi

import com.pelnelor.kmmMiamCore.component.basketPreview.BasketPreviewContract
import com.pelnelor.kmmMiamCore.component.basketPreview.BasketPreviewViewModel
import com.pelnelor.kmmMiamCore.component.recipe.RecipeViewModel
import com.pelnelor.kmmMiamCore.miam_core.model.BasketPreviewLine
import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.theme.Typography
import com.pelnelor.kmm_miam_sdk.android.ui.components.basketPreview.BasketPreviewItem
import com.pelnelor.kmm_miam_sdk.android.ui.components.basketPreview.BasketPreviewRecipeLine
import com.pelnelor.kmm_miam_sdk.android.ui.components.basketPreview.BasketPreviewMoreDetailLink
import com.pelnelor.kmm_miam_sdk.android.ui.components.common.Clickable

/**
 * One recipe of the basket: its line with the guest counter, a remove action, and a toggle that
 * shows or hides its entries.
 */
@OptIn(ExperimentalCoilApi::class)
@Composable
internal fun ExpendableBasketPreviewLine(
    line: BasketPreviewLine,
    vmRecipe: RecipeViewModel,
    vmBasketPreview: BasketPreviewViewModel,
    goToDetail: () -> Unit,
    goToItemSelector: () -> Unit,
    removeRecipe: () -> Unit
) {
    // Expansion is local state kept by remember, so it survives recomposition. It resets to
    // collapsed when this line leaves composition, and it is never sent to a view model.
    var expanded by remember { mutableStateOf(false) }

    Column(modifier = Modifier.fillMaxWidth()) {
        // The new count is worked out from line.count at the moment of the tap. For example, a
        // count of 4 sends CountChange(5) on increase and CountChange(3) on decrease, and the
        // value is passed on exactly as computed.
        BasketPreviewRecipeLine(
            line,
            guestIncrease = { vmBasketPreview.setEvent(BasketPreviewContract.Event.CountChange(line.count + 1)) },
            guestDecrease = { vmBasketPreview.setEvent(BasketPreviewContract.Event.CountChange(line.count - 1)) },
            goToDetail = goToDetail
        )
        // SpaceBetween puts the remove action at the start and the detail toggle at the end of the
        // padded row.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Removing only calls the caller's removeRecipe; no view model event is sent from
            // here.
            Clickable(onClick = removeRecipe) {
                Text(text = "Retirer", color = Colors.secondary, style = Typography.bodyBold)
            }
            // Flipping the remembered flag recomposes this function, which adds or drops
            // BasketPreviewItem below. The label comes from BasketPreviewMoreDetailLink and stays
            // the same in both states.
            Clickable(
                onClick = { expanded = !expanded },
                content = BasketPreviewMoreDetailLink.label
            )
        }
        // When the line is collapsed, BasketPreviewItem is not composed at all, so anything it
        // remembers is discarded and rebuilt on the next expand.
        if (expanded) {
            BasketPreviewItem(line, vmBasketPreview, goToItemSelector)
        }
    }
}
