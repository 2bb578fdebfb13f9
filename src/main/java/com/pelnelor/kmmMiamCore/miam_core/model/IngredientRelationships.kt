/*
 * Serializable ingredient relationships whose build step does nothing.
 */
package com.pelnelor.kmmMiamCore.miam_core.model

import kotlinx.serialization.Serializable

@Serializable
class IngredientRelationships : Relationships() {
    override fun buildFromIncluded(includedRecords: List<Record>) {
        // Included records are ignored.
        return
    }
}
