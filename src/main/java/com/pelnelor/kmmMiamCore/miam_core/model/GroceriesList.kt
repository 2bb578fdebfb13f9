/*
 * Models a groceries list record with its name and recipe infos. The four-argument constructor
 * used by the API data source decodes the attributes only and ignores relationships and included
 * records, so a list never carries relationships. Changes to recipes are made by copying the list
 * with new recipe infos, which then goes to an update call.
 */
package com.pelnelor.kmmMiamCore.miam_core.model

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.decodeFromJsonElement

@Serializable
@SerialName("groceries-lists")
data class GroceriesList(
    override val id: String,
    override val attributes: GroceriesListAttributes? = null
) : Record() {
    override val relationships: Relationships? get() = null

    constructor(id: String, attributes: JsonElement?, jsonRelationships: JsonElement?, includedRecords: List<Record>) :
        this(id, attributes?.let { jsonFormat.decodeFromJsonElement<GroceriesListAttributes>(it) })

    /**
     * Empty when the list has no attributes.
     */
    val recipesInfos: List<RecipeInfos> get() = attributes?.recipesInfos.orEmpty()

    /** A copy whose recipe infos are the given ones. */
    fun withRecipesInfos(infos: List<RecipeInfos>): GroceriesList =
        copy(attributes = (attributes ?: GroceriesListAttributes()).copy(recipesInfos = infos))
}

/**
 * The opt-in is needed because EncodeDefault is marked experimental.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class GroceriesListAttributes(
    val name: String? = null,
    // Sent even when empty: an update without it leaves the list's recipes as they were.
    @EncodeDefault @SerialName("recipes-infos") val recipesInfos: List<RecipeInfos> = emptyList()
) : Attributes
