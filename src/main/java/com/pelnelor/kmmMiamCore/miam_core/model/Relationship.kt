/*
 * A single reference to a record, which can be swapped for the matching included record, or
 * written to JSON as a data object that holds only the record's id and type.
 */
package com.pelnelor.kmmMiamCore.miam_core.model

import io.ktor.util.reflect.instanceOf
import kotlin.reflect.KClass
import kotlinx.serialization.Serializable
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

@Serializable
sealed class Relationship {

    abstract val data : Record

    fun buildedFromIncluded(includedRecords: List<Record>, subClass: KClass<out Record>): Record {
        // A match needs both the given subclass and the same id, and the first match in the list
        // wins.
        val dataMap = includedRecords.find{ it.instanceOf(subClass) && it.id == data.id }
        dataMap?.let{
            // The match's own relationships get the same included list before the match is
            // returned.
            dataMap.relationships?.buildFromIncluded(includedRecords)
            return dataMap
        }
        // With no match, the unresolved data record is returned.
        return data
    }

    fun serialize(encoder: Encoder) {
        // Any encoder that is not a JsonEncoder throws IllegalArgumentException.
        require(encoder is JsonEncoder)
        // a relationship only references its record by id and type
        val relRecords: JsonObject = JsonObject(data.toJsonElement().jsonObject.filter { (k, _) -> k == "id" || k == "type" })
        encoder.encodeJsonElement(JsonObject(mapOf("data" to relRecords)))
    }
}
