/*
 * Serializable recipe type relationships; building from included records leaves them unchanged.
 */
package com.pelnelor.kmmMiamCore.miam_core.model

import kotlinx.serialization.Serializable

@Serializable
class RecipeTypeRelationships: Relationships()  {
    override fun buildFromIncluded(includedRecords : List<Record>) {
    }
}
