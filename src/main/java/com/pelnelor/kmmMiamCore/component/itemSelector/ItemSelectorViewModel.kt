/*
 * Holds the state of a screen for swapping the item of a basket entry for one of that entry's
 * other items. Setting the selected preview line rebuilds the list of alternatives from the
 * entry's related items. Choosing one dispatches a replacement to the shared basket store and
 * passes the updated entry to a caller-supplied callback. SetSelectedItem must come before
 * SelectNewItem.
 */
package com.pelnelor.kmmMiamCore.component.itemSelector

import com.pelnelor.kmmMiamCore.base.mvi.BaseViewModel
import com.pelnelor.kmmMiamCore.base.mvi.BasketAction
import com.pelnelor.kmmMiamCore.base.mvi.BasketStore
import com.pelnelor.kmmMiamCore.component.itemSelector.ItemSelectorContract.Effect
import com.pelnelor.kmmMiamCore.component.itemSelector.ItemSelectorContract.Event
import com.pelnelor.kmmMiamCore.component.itemSelector.ItemSelectorContract.State
import com.pelnelor.kmmMiamCore.handler.LogHandler
import com.pelnelor.kmmMiamCore.miam_core.model.BasketEntry
import com.pelnelor.kmmMiamCore.miam_core.model.BasketPreviewLine
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ItemSelectorViewModel : BaseViewModel<Event, State, Effect>(), KoinComponent {

    /**
     * Resolved through Koin on first use, so a BasketStore binding must exist before an item is
     * chosen.
     */
    private val basketStore: BasketStore by inject()

    /**
     * The callbacks start as no-ops, so events that invoke them do nothing until a Set event
     * provides real ones.
     */
    override fun createInitialState(): State {
        return State(
            selectedItem = null,
            itemList = mutableListOf(),
            replaceItemInPreview = {},
            returnToPreview = {}
        )
    }

    override fun handleEvent(event: Event) {
        when (event) {
            is Event.SetReturnToBasketPreview -> setState {
                copy(
                    returnToPreview = event.returnToPreview
                )
            }
            is Event.ReturnToBasketPreview -> uiState.value.returnToPreview()
            is Event.SelectNewItem -> choose(event.index)
            is Event.SetReplaceItemInPreview -> setState {
                copy(
                    replaceItemInPreview = event.replace
                )
            }
            is Event.SetSelectedItem -> setState {
                // The list is rebuilt from the new entry, so it replaces anything set earlier by
                // SetItemList.
                copy(
                    selectedItem = event.item,
                    itemList = fillItem(event.item)
                )
            }
            is Event.SetItemList -> setState {
                copy(
                    itemList = event.items
                )
            }
        }
    }

    // Builds the list of alternative items of the entry, leaving out the currently selected one
    private fun fillItem(basketEntry: BasketPreviewLine): List<BasketPreviewLine> {
        // Logs the number of related items, or null when relationships or items are absent.
        LogHandler.debug("" + (basketEntry.record as BasketEntry).relationships?.items?.data?.size)
        val itemList: MutableList<BasketPreviewLine> = mutableListOf()
        (basketEntry.record as BasketEntry).relationships?.items?.data?.forEach { item ->
            if (item.id != (basketEntry.record as BasketEntry).selectedItem?.id)
                // An entry with three related items, one of them selected, gives a list of two
                // lines.
                itemList.add(
                    BasketPreviewLine.fromBasketEntryItem(basketEntry.record as BasketEntry, item)
                )
        }
        return itemList
    }

    fun choose(index: Int) {

        // Throws if no item has been selected yet, or if the selected line's record is not a
        // BasketEntry.
        val be: BasketEntry = currentState.selectedItem!!.record as BasketEntry

        // The index refers to the filtered list, so it never points at the current item; a bad
        // index throws.
        val newBE = be.updateSelectedItem(currentState.itemList!![index].id!!.toInt())
        basketStore.dispatch(
            BasketAction.ReplaceSelectedItem(
                be,
                currentState.itemList!![index].id!!.toInt()
            )
        )
        // Only the callback gets the new entry; this view model's own state keeps the old
        // selection and list.
        currentState.replaceItemInPreview.invoke(newBE)

    }
}
