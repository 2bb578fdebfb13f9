/*
 * Routes outlet events to state. Each Go event except GoToItemSelector builds a fresh State, so
 * fields from the previous screen do not carry over; GoToDetail, for example, leaves recipeId
 * null. GoToItemSelector keeps the current screen, so it can be restored later. CloseDialog
 * returns to the empty initial state.
 */
package com.pelnelor.kmmMiamCore.component.router

import com.pelnelor.kmmMiamCore.base.mvi.BaseViewModel
import com.pelnelor.kmmMiamCore.component.itemSelector.ItemSelectorContract
import com.pelnelor.kmmMiamCore.component.itemSelector.ItemSelectorViewModel
import com.pelnelor.kmmMiamCore.component.router.RouterOutletContract.Effect
import com.pelnelor.kmmMiamCore.component.router.RouterOutletContract.Event
import com.pelnelor.kmmMiamCore.component.router.RouterOutletContract.State
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** What a router outlet shows: a recipe's details, its basket preview, or the product selector. */
class RouterOutletViewModel : BaseViewModel<Event, State, Effect>(), KoinComponent {
    private val itemSelectorViewModel: ItemSelectorViewModel by inject()

    override fun createInitialState() = State()

    override fun handleEvent(event: Event) {
        when (event) {
            is Event.GoToDetail -> setState {
                State(RouterContent.RECIPE_DETAIL, rvm = event.vm, showFooter = event.showFooter)
            }
            is Event.GoToPreview -> setState { State(RouterContent.BASKET_PREVIEW, event.recipeId, event.vm) }
            is Event.GoToItemSelector -> {
                // Captured before content changes, so the callback restores the screen that was
                // open, with its recipe id and view model.
                val previous = currentState
                // The item selector calls this back to return to the previous screen.
                itemSelectorViewModel.setEvent(ItemSelectorContract.Event.SetReturnToBasketPreview { setState { previous } })
                setState { copy(content = RouterContent.ITEMS_SELECTOR) }
            }
            is Event.CloseDialog -> setState { State() }
        }
    }
}
