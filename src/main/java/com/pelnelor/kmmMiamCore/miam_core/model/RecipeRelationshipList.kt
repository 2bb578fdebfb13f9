/*
 * Recipe list relationship with a custom serializer; buildFromIncluded replaces data with
 * buildedFromIncluded's result for Recipe, cast to List<Recipe>.
 */
package com.pelnelor.kmmMiamCore.miam_core.model

import kotlinx.serialization.Serializable

@Serializable(with = RecipeRelationshipListSerializer::class)
class RecipeRelationshipList(override var data: List<Recipe>): RelationshipList() {

    fun buildFromIncluded(includedRecords: List<Record>) {
        data = buildedFromIncluded(includedRecords, Recipe::class) as List<Recipe>
    }
}
