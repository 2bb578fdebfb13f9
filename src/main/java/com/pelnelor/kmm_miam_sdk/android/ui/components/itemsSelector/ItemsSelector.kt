/*
 * Compose screen for picking among items, backed by an item-selector view model that Koin injects.
 * Its UI state is collected as Compose state and handed, together with this instance, to
 * ItemsSelectorBody inside a scaffold. The top bar's back button sends ReturnToBasketPreview
 * without choosing anything.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.itemsSelector

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import com.pelnelor.kmmMiamCore.component.itemSelector.ItemSelectorContract
import com.pelnelor.kmmMiamCore.component.itemSelector.ItemSelectorViewModel
import com.pelnelor.kmm_miam_sdk.android.ui.components.itemsSelector.customization.ItemsSelectorStyle
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ItemsSelector: KoinComponent {
    /**
     * Internal so the ChooseOption and ChooseGridOption handlers can call choose and setEvent on
     * this same injected instance.
     */
    internal val vmItemSelector: ItemSelectorViewModel by inject()

    @Composable
    fun Content() {
        // collectAsState recomposes Content each time uiState emits.
        val state = vmItemSelector.uiState.collectAsState()

        Scaffold(
            topBar = { Row(
                modifier = ItemsSelectorStyle.previousButtonContainer,
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
            ) { IconButton(
                onClick = { vmItemSelector.setEvent(ItemSelectorContract.Event.ReturnToBasketPreview) },
                modifier = ItemsSelectorStyle.previousButton,
            ) {
                ItemsSelectorPreviousIcon.icon()
            } } },
            content = { ItemsSelectorBody(state, this@ItemsSelector)(it) }
        )
    }
}
