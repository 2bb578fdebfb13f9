/*
 * A recipe like's flag and recipe id, both required when decoding, and a relationships type with
 * nothing to resolve.
 */
package com.pelnelor.kmmMiamCore.miam_core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RecipeLikeAttributes(
    val like: Boolean,
    @SerialName("recipe-id") val recipeId: Int
) : Attributes

@Serializable
class RecipeLikeRelationships : Relationships() {
    override fun buildFromIncluded(includedRecords: List<Record>) {}
}
