/*
 * Converts RecipeStepListRelationship to and from a structure with one required field, data.
 * Encoding goes to the value's own serialize method. Decoding reads data as a list of RecipeStep
 * and records it in a seen bitmask, so input without data is rejected. The suppression allows the
 * library's internal descriptor and missing-field helper.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.pelnelor.kmmMiamCore.miam_core.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@Serializer(forClass = RecipeStepListRelationship::class)
object RecipeStepListSerializer : KSerializer<RecipeStepListRelationship> {

    override fun serialize(encoder: Encoder, value: RecipeStepListRelationship) {
        value.serialize(encoder)
    }

    /**
     * One element at index 0, marked not optional, so a missing data field fails decoding.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.pelnelor.kmmMiamCore.miam_core.model.RecipeStepListRelationship", null, 1).apply {
            addElement("data", false)
        }

    override fun deserialize(decoder: Decoder): RecipeStepListRelationship {
        var data: List<RecipeStep>? = null
        // Bit 0 is set once data is decoded and stays 0 if the field never appears.
        var seen = 0

        val dec = decoder.beginStructure(descriptor)
        // In sequential mode the format supplies elements in order, so index 0 is read once
        // without asking for indices.
        if (dec.decodeSequentially()) {
            data = dec.decodeSerializableElement(
                descriptor,
                0,
                ListSerializer(RecipeStep.serializer()),
                data
            )
            seen = seen or 1
        } else {
            var loop = true

            while (loop) {
                when (val i =
                    dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE ->
                        loop = false
                    // A repeated data field is decoded again, with the earlier list passed in as
                    // the previous value.
                    0 -> {
                        data =
                            dec.decodeSerializableElement(
                                descriptor,
                                0,
                                ListSerializer(RecipeStep.serializer()),
                                data
                            )
                        seen = seen or 1
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        dec.endStructure(descriptor)
        // "data" is required: bit 0 must have been set while decoding
        if (1 != (1 and seen)) {
            throwMissingFieldException(seen, 1, descriptor)
        }
        // The bitmask check above ensures data was assigned, so this non-null assertion holds.
        return RecipeStepListRelationship(data!!)
    }

}
