/*
 * Models a recipe like record serialized under the name "recipe-likes", built either with
 * createDefault or with the internal JSON constructor. createDefault makes an id-less, unliked
 * record for one recipe. The JSON constructor decodes raw attributes and relationships with
 * jsonFormat, then links the relationships to the included records.
 */
package com.pelnelor.kmmMiamCore.miam_core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.decodeFromJsonElement

@Serializable
@SerialName("recipe-likes")
data class RecipeLike private constructor(
    override val id: String? = null,
    override val attributes: RecipeLikeAttributes? = null,
    override val relationships: RecipeLikeRelationships? = null

) : Record(), BasketPreviewEntry {

    companion object {
        /**
         * recipeId must parse as an Int, e.g. "12" gives 12, while "abc" makes toInt throw.
         */
        fun createDefault(recipeId: String): RecipeLike {
            val attributes = RecipeLikeAttributes(
                like = false,
                recipeId = recipeId.toInt()
            )
            val rel = RecipeLikeRelationships(
            )
            return RecipeLike(null,
                attributes = attributes,
                relationships = rel
            )
        }
    }

    internal constructor(
        id: String?,
        attributes: JsonElement?,
        jsonRelationships: JsonElement?,
        includedRecords: List<Record>
    ): this(
            id,
            attributes?.let {  jsonFormat.decodeFromJsonElement(it) },
            jsonRelationships?.let { jsonFormat.decodeFromJsonElement(Relationships.filterEmptyRelationships(it)) }
        ) {
            // This runs after the primary constructor has set relationships.
            relationships?.buildFromIncluded(includedRecords)
        }

}
