/*
 * Serializer for RecipeTypeRelationship that hands encoding to the value itself.
 */
package com.pelnelor.kmmMiamCore.miam_core.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer
import kotlinx.serialization.encoding.Encoder

@Serializer(forClass = RecipeTypeRelationship::class)
object RecipeTypeSerializer: KSerializer<RecipeTypeRelationship> {
    override fun serialize(encoder: Encoder, value: RecipeTypeRelationship) {
        // The output format is whatever the value's own serialize method writes to this encoder.
        value.serialize(encoder)
    }
}
