/*
 * Models a basket record, built either directly or from JSON attributes, JSON relationships and a
 * list of included records. The JSON constructor decodes both elements with jsonFormat and then
 * links the relationships to the included records, while updateBasketEntry returns a new basket
 * with one entry replaced by id.
 */
package com.pelnelor.kmmMiamCore.miam_core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.decodeFromJsonElement

@Serializable
@SerialName("baskets")
data class Basket private constructor(
    override val id: String,
    override var attributes: BasketAttributes? = null,
    override val relationships: BasketRelationships? = null,
    @Transient
    var recipes: List<Recipe> = emptyList()
): Record() {

    constructor(
        id: String,
        attributesJson: JsonElement?,
        jsonRelationships: JsonElement?,
        includedRecords: List<Record>
    ): this(
        id,
        attributesJson?.let { jsonFormat.decodeFromJsonElement<BasketAttributes>(it) },
        jsonRelationships?.let { jsonFormat.decodeFromJsonElement<BasketRelationships>(Relationships.filterEmptyRelationships(it)) }
    ) {
        // Runs after the primary constructor has stored the decoded relationships; when there are
        // none, nothing is linked.
        relationships?.buildFromIncluded(includedRecords)
    }

    fun updateBasketEntry(newBe: BasketEntry): Basket {
        val returnBasket = this.copy()
        // Gives null if any link in the chain is null, and -1 if no entry has newBe's id.
        val entryToUpdateIndex = returnBasket.relationships?.basketEntries?.data?.indexOfFirst {
            it.id == newBe.id
        }

        entryToUpdateIndex?.let {
            // For entries with ids a and b, a newBe with id b gives index 1, so slot 1 is
            // replaced; id c gives -1 and the plain copy is returned.
            if (it >= 0) {
                // These assertions hold because a non-null index means every link in the chain was
                // non-null.
                val basketEntries = returnBasket.relationships!!.basketEntries!!.data!!.toMutableList()
                basketEntries[it] = newBe
                val newRelationships = returnBasket.relationships!!
                    .copy(basketEntries = BasketEntryRelationshipList(basketEntries))
                return returnBasket.copy(relationships = newRelationships)
            }
        }
        return returnBasket
    }
}
