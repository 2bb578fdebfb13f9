/*
 * Index-taking callback: records the chosen option on the selector's view model, then sends the
 * event to return to basket preview.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.itemsSelector

import com.pelnelor.kmmMiamCore.component.itemSelector.ItemSelectorContract

class ChooseOption(private val selector: ItemsSelector) :
    (Int) -> Unit {
    override fun invoke(index: Int) {
        selector.vmItemSelector.choose(index)
        selector.vmItemSelector.setEvent(ItemSelectorContract.Event.ReturnToBasketPreview)
    }
}
