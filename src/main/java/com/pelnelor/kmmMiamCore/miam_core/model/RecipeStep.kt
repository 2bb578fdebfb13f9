/*
 * Models a "recipe-steps" record. Its public constructor decodes the typed attributes and
 * relationships from raw JSON with the shared jsonFormat, then resolves the relationships against
 * the included records.
 */
package com.pelnelor.kmmMiamCore.miam_core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.serializer

@Serializable
@SerialName("recipe-steps")
data class RecipeStep private constructor(
    override val id: String,
    override val attributes: RecipeStepAttributes? = null,
    override val relationships: RecipeStepRelationships? = null
): Record(){
    /**
     * A null JSON part stays null, so a step can be built with only its id.
     */
    constructor(
        id: String,
        attributes: JsonElement?,
        json_relationships: JsonElement?,
        includedRecords: List<Record>
    ): this(
        id,
        attributes = attributes?.let {
            jsonFormat.decodeFromJsonElement(
                jsonFormat.serializersModule.serializer<RecipeStepAttributes>(),
                it
            )
        },
        relationships = json_relationships?.let { relationship ->
            jsonFormat.decodeFromJsonElement(
                jsonFormat.serializersModule.serializer<RecipeStepRelationships>(),
                Relationships.filterEmptyRelationships(relationship)
            ).also {
                // This runs after decoding, so the relationships object can link itself to the
                // passed included records.
                it.buildFromIncluded(includedRecords)
            }
        }
    )
}
