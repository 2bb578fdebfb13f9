/*
 * Declares a serializable relationships type whose buildFromIncluded ignores included records.
 */
package com.pelnelor.kmmMiamCore.miam_core.model

import kotlinx.serialization.Serializable

@Serializable
class RecipeStatusRelationships: Relationships(){
    override fun buildFromIncluded(includedRecords: List<Record>) {
    }
}
