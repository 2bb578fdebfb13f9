/*
 * Hand-written kotlinx serializer for RecipeProviderRelationship, with one required element, data,
 * holding a RecipeProvider. Encoding is handed to the value's own serialize method. Decoding reads
 * element 0, sets a bit in a seen mask and fails if that bit was never set. The file-level
 * suppression gives access to the internal descriptor class and the missing-field helper.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.pelnelor.kmmMiamCore.miam_core.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
@Serializer(forClass = RecipeProviderRelationship::class)
object RecipeProviderSerializer : KSerializer<RecipeProviderRelationship> {
    // single required element "data"
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.pelnelor.kmmMiamCore.miam_core.model.RecipeProviderRelationship", null, 1)
            .apply { addElement("data", false) }

    override fun serialize(encoder: Encoder, value: RecipeProviderRelationship) {
        value.serialize(encoder)
    }

    override fun deserialize(decoder: Decoder): RecipeProviderRelationship {
        var seen = 0
        var data: RecipeProvider? = null
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        // Formats that promise elements in descriptor order let element 0 be read directly, with
        // no index lookup.
        if (compositeDecoder.decodeSequentially()) {
            data = compositeDecoder.decodeSerializableElement(descriptor, 0, RecipeProvider.serializer(), data)
            seen = seen or 1
        } else {
            // Otherwise indices are requested one by one until DECODE_DONE, so the data key may
            // appear anywhere in the input.
            loop@ while (true) {
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        data = compositeDecoder.decodeSerializableElement(descriptor, 0, RecipeProvider.serializer(), data)
                        seen = seen or 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // The structure is closed only after every element has been consumed, before the presence
        // check runs.
        compositeDecoder.endStructure(descriptor)
        // Bit 0 of seen is set only once data is decoded; for an empty object seen stays 0, 1 and
        // 0 gives 0, and the missing-field error is thrown.
        if (1 != (1 and seen)) {
            throwMissingFieldException(seen, 1, descriptor)
        }
        // The check above guarantees data was assigned before this cast.
        return RecipeProviderRelationship(data as RecipeProvider)
    }
}
