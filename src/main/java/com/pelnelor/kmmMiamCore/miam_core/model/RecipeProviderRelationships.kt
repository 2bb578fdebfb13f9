/*
 * Serializable relationships holder whose override receives included records but leaves its state
 * unchanged.
 */
package com.pelnelor.kmmMiamCore.miam_core.model

import kotlinx.serialization.Serializable

@Serializable
class RecipeProviderRelationships: Relationships() {

    override fun buildFromIncluded(includedRecords: List<Record>) {
    }
}
