/*
 * A package record. The primary constructor is private, so other code builds a package only
 * through the serializer or through the four-argument constructor. That constructor decodes the
 * attributes and the non-empty relationships from raw JSON, then resolves them against the
 * included records.
 */
package com.pelnelor.kmmMiamCore.miam_core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.decodeFromJsonElement

@Serializable
@SerialName("packages")
data class Package private constructor(
    override val id: String,
    override val attributes: PackageAttributes? = null,
    override val relationships: PackageRelationships? = null
) : Record() {

    constructor(id: String, attributes: JsonElement?, jsonRelationships: JsonElement?, includedRecords: List<Record>) : this(
        id,
        attributes?.let { jsonFormat.decodeFromJsonElement<PackageAttributes>(it) },
        jsonRelationships?.let { jsonFormat.decodeFromJsonElement<PackageRelationships>(Relationships.filterEmptyRelationships(it)) }
    ) {
        // Resolves the relationships against the included records once the fields are set.
        relationships?.buildFromIncluded(includedRecords)
    }
}

@Serializable
data class PackageAttributes(val title: String? = null, val settings: PackageSettings? = null) : Attributes
