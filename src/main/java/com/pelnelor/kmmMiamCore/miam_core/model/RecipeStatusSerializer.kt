/*
 * Reads and writes a RecipeStatusRelationship whose only, required element "data" holds a
 * RecipeStatus. Writing is handed to the value itself. Reading uses a bitmask to record whether
 * "data" appeared and throws a missing-field error if it did not. Visibility checks are suppressed
 * so the library's internal descriptor class and missing-field helper can be used.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.pelnelor.kmmMiamCore.miam_core.model

import kotlinx.serialization.ExperimentalSerializationApi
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

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@Serializer(forClass = RecipeStatusRelationship::class)
object RecipeStatusSerializer : KSerializer<RecipeStatusRelationship> {
    /**
     * Describes one element, "data", at index 0 and marks it as not optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.pelnelor.kmmMiamCore.miam_core.model.RecipeStatusRelationship",
        null,
        1
    ).apply {
        addElement("data", false)
    }

    override fun serialize(encoder: Encoder, value: RecipeStatusRelationship) {
        // Writing goes through the value's own serialize method, so this object only controls
        // reading.
        value.serialize(encoder)
    }

    override fun deserialize(decoder: Decoder): RecipeStatusRelationship {
        val composite = decoder.beginStructure(descriptor)
        var data: RecipeStatus? = null
        // bit 0 is set once the "data" element has been read
        var seen = 0
        // A sequential decoder returns elements in descriptor order without indices, so the single
        // element 0 is read directly.
        if (composite.decodeSequentially()) {
            data = composite.decodeSerializableElement(descriptor, 0, RecipeStatus.serializer(), data)
            seen = seen or 1
        } else {
            // Otherwise elements may come in any order until DECODE_DONE, and any index other than
            // 0 is rejected.
            loop@ while (true) {
                when (val index = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        data = composite.decodeSerializableElement(descriptor, 0, RecipeStatus.serializer(), data)
                        seen = seen or 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        // For example, input {} leaves seen at 0, so 1 and 0 is 0 and the error reports "data" as
        // missing.
        if (1 != (1 and seen)) {
            throwMissingFieldException(seen, 1, descriptor)
        }
        return RecipeStatusRelationship(data as RecipeStatus)
    }
}
