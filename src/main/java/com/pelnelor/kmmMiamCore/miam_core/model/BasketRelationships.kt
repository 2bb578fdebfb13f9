/*
 * Basket attributes and the basket-entries relationship, whose references buildFromIncluded
 * replaces with the full BasketEntry records from the included list.
 */
package com.pelnelor.kmmMiamCore.miam_core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BasketAttributes(
    val completion: BasketCompletion? = null,
    @SerialName("total-price") val totalPrice: Double? = null
) : Attributes

@Serializable
data class BasketRelationships(
    @SerialName("basket-entries") val basketEntries: BasketEntryRelationshipList? = null
) : Relationships() {
    override fun buildFromIncluded(includedRecords: List<Record>) {
        basketEntries?.let { it.data = it.buildedFromIncluded(includedRecords, BasketEntry::class) as List<BasketEntry> }
    }
}

@Serializable
class BasketEntryRelationshipList(override var data: List<BasketEntry>) : RelationshipList()
