/*
 * Holds an ingredient relationship list, serialized through IngredientListSerializer.
 */
package com.pelnelor.kmmMiamCore.miam_core.model

import kotlinx.serialization.Serializable

@Serializable(with = IngredientListSerializer::class)
class IngredientListRelationship(override var data: List<Ingredient>) : RelationshipList() {
    fun buildFromIncluded(includedRecords: List<Record>) {
        // Overwrites data with the inherited helper's result for Ingredient, cast to fit data's
        // type.
        this.data = this.buildedFromIncluded(includedRecords, Ingredient::class) as List<Ingredient>
    }
}
