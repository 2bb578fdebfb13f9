/*
 * Holds a list of recipe steps, which RecipeStepListSerializer encodes and decodes.
 */
package com.pelnelor.kmmMiamCore.miam_core.model

import kotlinx.serialization.Serializable

@Serializable(with = RecipeStepListSerializer::class)
class RecipeStepListRelationship(data: List<RecipeStep>) : RelationshipList() {

    override var data: List<RecipeStep> = data

    fun buildFromIncluded(includedRecords: List<Record>) {
        // Replaces data with what buildedFromIncluded returns for RecipeStep, unchecked-cast to a
        // step list.
        data = this.buildedFromIncluded(includedRecords, RecipeStep::class) as List<RecipeStep>
    }
}
