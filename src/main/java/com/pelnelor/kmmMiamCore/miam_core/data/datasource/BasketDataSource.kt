/*
 * Declares suspending calls to fetch a basket by list id and point-of-sale id, and to update a
 * basket.
 */
package com.pelnelor.kmmMiamCore.miam_core.data.datasource

import com.pelnelor.kmmMiamCore.miam_core.model.Basket

interface BasketDataSource {
    suspend fun getFromListAndPos(listId: String, posId:Int, included:List<String> = emptyList()): Basket?
    suspend fun updateBasket(basket: Basket): Basket?
}
