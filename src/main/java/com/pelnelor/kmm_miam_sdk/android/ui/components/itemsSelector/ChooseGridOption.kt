/*
 * Click callback fixed to one option index: invoking it records that choice on the selector's view
 * model, then requests returning to basket preview.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.itemsSelector

import com.pelnelor.kmmMiamCore.component.itemSelector.ItemSelectorContract

class ChooseGridOption(private val selector: ItemsSelector, private val index: Int) :
    () -> Unit {
    override fun invoke() {
        selector.vmItemSelector.choose(index)
        selector.vmItemSelector.setEvent(ItemSelectorContract.Event.ReturnToBasketPreview)
    }
}
