package com.pelnelor.kmmMiamCore.miam_core.model

import kotlinx.serialization.Serializable

@Serializable
class SponsorRelationships : Relationships() {
    /**
     * Any included list, empty or not, leaves this object unchanged.
     */
    override fun buildFromIncluded(includedRecords: List<Record>) {
        // No relationships to build from included records
    }
}
