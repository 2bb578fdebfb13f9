/*
 * Models a basket entry and the retailer products offered for it. The four-argument constructor
 * builds an entry from the raw JSON:API parts, then replaces the item references with the full
 * item records found in the included list. The selected product is then looked up among those
 * items by the entry's selected-item-id. Every change returns a copy, so an entry's fields never
 * change after it is built apart from the items list.
 */
package com.pelnelor.kmmMiamCore.miam_core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.decodeFromJsonElement

/** A record that a basket preview line can be built from. */
interface BasketPreviewEntry

@Serializable
@SerialName("basket-entries")
data class BasketEntry(
    override val id: String,
    override val attributes: BasketEntryAttributes? = null,
    override val relationships: BasketEntryRelationships? = null
) : Record(), BasketPreviewEntry {

    constructor(id: String, attributes: JsonElement?, jsonRelationships: JsonElement?, includedRecords: List<Record>) : this(
        id,
        attributes?.let { jsonFormat.decodeFromJsonElement<BasketEntryAttributes>(it) },
        jsonRelationships?.let { jsonFormat.decodeFromJsonElement<BasketEntryRelationships>(Relationships.filterEmptyRelationships(it)) }
    ) {
        // Runs after the primary constructor, so the decoded references are swapped for included
        // items before anyone reads them.
        relationships?.buildFromIncluded(includedRecords)
    }

    val selectedItem: BasketEntryItem?
        get() = relationships?.items?.data?.find { it.id == attributes?.selectedItemId?.toString() }

    /**
     * With null attributes the copy still has null attributes, so the selection is not recorded.
     */
    fun updateSelectedItem(itemId: Int): BasketEntry = copy(attributes = attributes?.copy(selectedItemId = itemId))
}

@Serializable
data class BasketEntryAttributes(
    val name: String? = null,
    val quantity: Int? = null,
    @SerialName("selected-item-id") val selectedItemId: Int? = null,
    @SerialName("groceries-entry-status") val groceriesEntryStatus: String? = null,
    @SerialName("recipe-ids") val recipeIds: List<Int> = emptyList()
) : Attributes

@Serializable
data class BasketEntryRelationships(val items: BasketEntryItemRelationshipList? = null) : Relationships() {
    override fun buildFromIncluded(includedRecords: List<Record>) {
        items?.let { it.data = it.buildedFromIncluded(includedRecords, BasketEntryItem::class) as List<BasketEntryItem> }
    }
}

@Serializable
class BasketEntryItemRelationshipList(override var data: List<BasketEntryItem>) : RelationshipList()

/** A retailer's product offered for a basket entry. */
@Serializable
@SerialName("items")
data class BasketEntryItem(
    override val id: String,
    override val attributes: BasketEntryItemAttributes? = null
) : Record() {
    /**
     * Items never carry relationships.
     */
    override val relationships: Relationships? get() = null
}

@Serializable
data class BasketEntryItemAttributes(
    val name: String? = null,
    val brand: String? = null,
    val description: String? = null,
    @SerialName("ext-id") val extId: String? = null,
    @SerialName("unit-price") val unitPrice: Double? = null,
    val image: String? = null
) : Attributes
