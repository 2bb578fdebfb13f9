/*
 * Recipe step relationships, where buildFromIncluded ignores the included records.
 */
package com.pelnelor.kmmMiamCore.miam_core.model

import kotlinx.serialization.Serializable

@Serializable
class RecipeStepRelationships : Relationships() {
    override fun buildFromIncluded(includedRecords: List<Record>) {}
}
