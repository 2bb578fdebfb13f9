/*
 * Turns a recipe preview's events into changes in the shared stores. Status changes go to
 * BasketStore, guest counts go to GroceriesListStore, and product choice goes to the injected item
 * selector. Only status changes touch this view model's own state: they raise isReloading until
 * the store's job has ended.
 */
package com.pelnelor.kmmMiamCore.component.basketPreview

import com.pelnelor.kmmMiamCore.base.mvi.BaseViewModel
import com.pelnelor.kmmMiamCore.base.mvi.BasketAction
import com.pelnelor.kmmMiamCore.base.mvi.BasketStore
import com.pelnelor.kmmMiamCore.base.mvi.GroceriesListStore
import com.pelnelor.kmmMiamCore.component.basketPreview.BasketPreviewContract.Effect
import com.pelnelor.kmmMiamCore.component.basketPreview.BasketPreviewContract.Event
import com.pelnelor.kmmMiamCore.component.basketPreview.BasketPreviewContract.State
import com.pelnelor.kmmMiamCore.component.itemSelector.ItemSelectorContract
import com.pelnelor.kmmMiamCore.component.itemSelector.ItemSelectorViewModel
import com.pelnelor.kmmMiamCore.miam_core.model.BasketEntry
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** Changes to one recipe of the basket: its guests and its entries. */
class BasketPreviewViewModel(private val recipeId: String) : BaseViewModel<Event, State, Effect>(), KoinComponent {
    private val basketStore: BasketStore by inject()
    private val groceriesListStore: GroceriesListStore by inject()
    private val itemSelectorViewModel: ItemSelectorViewModel by inject()

    override fun createInitialState() = State()

    override fun handleEvent(event: Event) {
        when (event) {
            is Event.AddEntry -> updateStatus(event.entry, "active")
            is Event.RemoveEntry -> updateStatus(event.entry, "deleted")
            is Event.CountChange -> groceriesListStore.setRecipeGuests(recipeId, event.count)
            is Event.OpenItemSelector -> {
                // Primes the selector with the line. Then it gives the selector a callback that
                // shows the chosen entry in the basket at once, before the API confirms it.
                itemSelectorViewModel.setEvent(ItemSelectorContract.Event.SetSelectedItem(event.line))
                itemSelectorViewModel.setEvent(ItemSelectorContract.Event.SetReplaceItemInPreview { basketStore.showEntry(it) })
            }
        }
    }

    private fun updateStatus(entry: BasketEntry, status: String) {
        // Set before launching, so the view shows the reload at once.
        setState { copy(isReloading = true) }
        launch {
            // join waits for the whole dispatched job, including the basket refresh when the
            // status update succeeded. So isReloading drops only after the new basket is
            // published.
            basketStore.dispatch(BasketAction.UpdateEntryStatus(entry, status)).join()
            setState { copy(isReloading = false) }
        }
    }
}
