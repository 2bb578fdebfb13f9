/*
 * Keeps the current basket in a StateFlow and changes it through the basket, basket-entry and
 * groceries-entry data sources. refresh reloads the basket for the list and point of sale held by
 * the other two stores, and does nothing until both are known. showEntry swaps in one entry
 * locally. dispatch runs an action in the store's own main-thread scope and returns its Job, so a
 * caller can join it.
 */
package com.pelnelor.kmmMiamCore.base.mvi

import com.pelnelor.kmmMiamCore.miam_core.data.datasource.BasketDataSource
import com.pelnelor.kmmMiamCore.miam_core.data.datasource.BasketEntryDataSource
import com.pelnelor.kmmMiamCore.miam_core.data.datasource.GrocerieEntryDataSource
import com.pelnelor.kmmMiamCore.miam_core.model.Basket
import com.pelnelor.kmmMiamCore.miam_core.model.BasketEntry
import com.pelnelor.kmmMiamCore.miam_core.model.GroceriesEntry
import com.pelnelor.kmmMiamCore.miam_core.model.GroceriesEntryAttributes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * These are the changes dispatch can run: pick another product for an entry, or set the entry's
 * groceries-entry status.
 */
sealed class BasketAction {
    data class ReplaceSelectedItem(val basketEntry: BasketEntry, val itemId: Int) : BasketAction()
    data class UpdateEntryStatus(val basketEntry: BasketEntry, val status: String) : BasketAction()
}

/** The basket of the current groceries list at the point of sale. */
class BasketStore : KoinComponent, CoroutineScope by MainScope() {
    private val basketDataSource: BasketDataSource by inject()
    private val basketEntryDataSource: BasketEntryDataSource by inject()
    private val grocerieEntryDataSource: GrocerieEntryDataSource by inject()
    private val groceriesListStore: GroceriesListStore by inject()
    private val pointOfSaleStore: PointOfSaleStore by inject()

    /**
     * The basket is null until the first refresh that finds both a list and a point of sale.
     */
    private val _basket = MutableStateFlow<Basket?>(null)
    val basket: StateFlow<Basket?> get() = _basket

    suspend fun refresh() {
        val listId = groceriesListStore.groceriesList.value?.id ?: return
        val posId = pointOfSaleStore.posId ?: return
        _basket.value = basketDataSource.getFromListAndPos(listId, posId, listOf("basket-entries", "basket-entries.items"))
    }

    /** Shows an entry's new version in the basket before the API has confirmed it. */
    fun showEntry(entry: BasketEntry) {
        // When no basket is loaded yet, the basket stays null.
        _basket.value = basket.value?.updateBasketEntry(entry)
    }

    fun dispatch(action: BasketAction) = launch {
        // A product swap shows the returned entry without a reload. A status change reloads the
        // whole basket. A null answer from either call leaves the basket as it was.
        when (action) {
            is BasketAction.ReplaceSelectedItem ->
                basketEntryDataSource.updateBasketEntry(action.basketEntry.updateSelectedItem(action.itemId), listOf("items"))
                    ?.let { showEntry(it) }
            is BasketAction.UpdateEntryStatus ->
                grocerieEntryDataSource.updateGroceriesEntry(
                    GroceriesEntry(action.basketEntry.id, GroceriesEntryAttributes(action.status))
                )?.let { refresh() }
        }
    }
}
