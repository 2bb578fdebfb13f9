/*
 * Declares a suspending update of a basket entry, taking an included list that defaults to empty.
 */
package com.pelnelor.kmmMiamCore.miam_core.data.datasource

import com.pelnelor.kmmMiamCore.miam_core.model.BasketEntry

interface BasketEntryDataSource {
    suspend fun updateBasketEntry(basketEntry: BasketEntry, included:List<String> = emptyList()): BasketEntry?
}
