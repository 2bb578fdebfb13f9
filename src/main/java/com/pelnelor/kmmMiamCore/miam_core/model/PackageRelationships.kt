/*
 * Holds a package's optional recipe relationships and resolves them against the included records
 * of a response.
 */
package com.pelnelor.kmmMiamCore.miam_core.model

import kotlinx.serialization.Serializable

@Serializable
data class PackageRelationships(
    var recipes: RecipeRelationshipList? = null
): Relationships()  {

    override fun buildFromIncluded(includedRecords: List<Record>) {
        // Does nothing when recipes is null, for instance when the relationship was missing during
        // deserialization.
        recipes?.buildFromIncluded(includedRecords)
    }
}
