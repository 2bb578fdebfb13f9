/*
 * Hand-written kotlinx serializer for RecipeRelationshipList, whose only required element, data,
 * is a list of Recipe. Serialization is delegated to the value itself. Deserialization reads
 * element 0 in descriptor order or by index, and records its presence in a bitmask. It then raises
 * a missing-field error when that element never arrived, and otherwise wraps the list in a new
 * RecipeRelationshipList.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.pelnelor.kmmMiamCore.miam_core.model

import kotlinx.serialization.InternalSerializationApi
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

@OptIn(InternalSerializationApi::class)
@Serializer(forClass = RecipeRelationshipList::class)
object RecipeRelationshipListSerializer: KSerializer<RecipeRelationshipList> {
    // single required element "data"
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.pelnelor.kmmMiamCore.miam_core.model.RecipeRelationshipList", null, 1)
            .apply { addElement("data", false) }

    override fun serialize(encoder: Encoder, value: RecipeRelationshipList) {
        value.serialize(encoder)
    }

    override fun deserialize(decoder: Decoder): RecipeRelationshipList {
        var seen = 0
        var data: List<Recipe>? = null
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        if (compositeDecoder.decodeSequentially()) {
            // Each list item goes through Recipe.serializer(); an empty list is accepted and still
            // counts as present.
            data = compositeDecoder.decodeSerializableElement(descriptor, 0, ListSerializer(Recipe.serializer()), data)
            seen = seen or 1
        } else {
            loop@ while (true) {
                // Unordered formats report each index in turn; DECODE_DONE ends the loop and any
                // index but 0 is rejected.
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        data = compositeDecoder.decodeSerializableElement(descriptor, 0, ListSerializer(Recipe.serializer()), data)
                        seen = seen or 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Closing the structure after the loop lets the decoder finish the enclosing object before
        // validation.
        compositeDecoder.endStructure(descriptor)
        // If data was absent, for example input with no keys, seen is 0, so 1 and 0 equals 0 and
        // the error names data as missing.
        if (1 != (1 and seen)) {
            throwMissingFieldException(seen, 1, descriptor)
        }
        // The bit check above ensures data was assigned before this cast.
        return RecipeRelationshipList(data as List<Recipe>)
    }
}
