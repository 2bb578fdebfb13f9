/*
 * Defines the events and state of the product selector for a basket preview line. Its state
 * carries two callbacks set by events. BasketPreviewViewModel sets replaceItemInPreview to show a
 * chosen entry in the basket.
 */
package com.pelnelor.kmmMiamCore.component.itemSelector

import com.pelnelor.kmmMiamCore.miam_core.model.BasketEntry
import com.pelnelor.kmmMiamCore.miam_core.model.BasketPreviewLine

object ItemSelectorContract {
    sealed class Event {
        data class SetReturnToBasketPreview(val returnToPreview: () -> Unit) : Event()
        object ReturnToBasketPreview : Event()
        data class SelectNewItem(val index: Int) : Event()
        data class SetReplaceItemInPreview(val replace: (BasketEntry) -> Unit) : Event()
        data class SetSelectedItem(val item: BasketPreviewLine) : Event()
        data class SetItemList(val items: List<BasketPreviewLine>) : Event()
    }

    /**
     * There are no defaults, so whoever builds the initial state must supply both callbacks.
     */
    data class State(
        val selectedItem: BasketPreviewLine?,
        val itemList: List<BasketPreviewLine>?,
        val replaceItemInPreview: (BasketEntry) -> Unit,
        val returnToPreview: () -> Unit
    )

    sealed class Effect
}
