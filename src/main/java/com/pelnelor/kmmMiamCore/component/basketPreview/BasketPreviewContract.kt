/*
 * Defines the events and state of one recipe's basket preview. isReloading is true while an
 * entry's status change is being applied.
 */
package com.pelnelor.kmmMiamCore.component.basketPreview

import com.pelnelor.kmmMiamCore.miam_core.model.BasketEntry
import com.pelnelor.kmmMiamCore.miam_core.model.BasketPreviewLine

object BasketPreviewContract {
    sealed class Event {
        data class AddEntry(val entry: BasketEntry) : Event()
        data class RemoveEntry(val entry: BasketEntry) : Event()
        data class CountChange(val count: Int) : Event()
        data class OpenItemSelector(val line: BasketPreviewLine) : Event()
    }

    data class State(val isReloading: Boolean = false)

    sealed class Effect
}
