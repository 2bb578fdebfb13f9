/*
 * An ingredient record, decoded by its serializer, with name, quantity and unit kept as text.
 */
package com.pelnelor.kmmMiamCore.miam_core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ingredients")
data class Ingredient(
    override val id: String,
    override val attributes: IngredientAttributes? = null,
    override val relationships: IngredientRelationships? = null
) : Record()

@Serializable
data class IngredientAttributes(
    val name: String? = null,
    val quantity: String? = null,
    val unit: String? = null
) : Attributes
