/*
 * A groceries entry's status, and a relationships type with nothing to resolve from included
 * records.
 */
package com.pelnelor.kmmMiamCore.miam_core.model

import kotlinx.serialization.Serializable

@Serializable
data class GroceriesEntryAttributes(val status: String? = null) : Attributes

@Serializable
class GroceriesEntryRelationships : Relationships() {
    override fun buildFromIncluded(includedRecords: List<Record>) {}
}
