package com.pelnelor.kmmMiamCore.miam_core.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer
import kotlinx.serialization.encoding.Encoder

// Descriptor and deserialize are generated for the "data" list of sponsors
@Serializer(forClass = SponsorListRelationship::class)
internal object SponsorListSerializer : KSerializer<SponsorListRelationship> {
    override fun serialize(encoder: Encoder, value: SponsorListRelationship) {
        // Output format is whatever SponsorListRelationship.serialize writes; this object adds
        // nothing of its own.
        value.serialize(encoder)
    }
}
