/*
 * Models a groceries entry record serialized under the "groceries-entries" type, built either
 * directly or from raw JSON plus included records, and yields status-changed copies flagged for
 * patching.
 */
package com.pelnelor.kmmMiamCore.miam_core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.decodeFromJsonElement

@Serializable
@SerialName("groceries-entries")
data class GroceriesEntry(override val id: String,
                          override val attributes: GroceriesEntryAttributes? = null,
                          override val relationships: GroceriesEntryRelationships? = null) : Record()  {
    /**
     * Declared in the body, so the data-class copy() does not carry it over and each copy starts
     * false.
     */
    var needPatch : Boolean = false

    constructor(id: String,
                attributes: JsonElement?,
                jsonRelationships: JsonElement?,
                includedRecords: List<Record>) : this(id,
        attributes = attributes?.let { jsonFormat.decodeFromJsonElement<GroceriesEntryAttributes>(it) },
        relationships = jsonRelationships?.let { jsonFormat.decodeFromJsonElement<GroceriesEntryRelationships>(
            Relationships.filterEmptyRelationships(it)
        ) }
    ) {
        // Runs after the primary constructor, resolving relationships against includedRecords;
        // skipped when relationships is null.
        relationships?.buildFromIncluded(includedRecords)
    }

    fun updateStatus(status: String): GroceriesEntry {
        val copy = copy(attributes = attributes?.copy(status = status))
        // Set on the copy because copy() reset it; still set when attributes is null and the
        // status went nowhere.
        copy.needPatch = true
        return copy
    }
}
