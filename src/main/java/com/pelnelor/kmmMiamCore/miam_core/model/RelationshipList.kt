package com.pelnelor.kmmMiamCore.miam_core.model

import io.ktor.util.reflect.instanceOf
import kotlin.reflect.KClass
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

@Serializable
sealed class RelationshipList {

    abstract val data : List<Record>

    /**
     * Each element of data is replaced by the included record with the same id and subclass, whose
     * own relationships are resolved first; an element with no match is returned as is. The result
     * keeps the size and order of data.
     */
    fun buildedFromIncluded(includedRecords: List<Record>, subClass: KClass<out Record>): List<Record> {
        return data.map {
            val dataMap = includedRecords.find{ record -> record.instanceOf(subClass)  && record.id == it.id}
            dataMap?.let{
                dataMap.relationships?.buildFromIncluded(includedRecords)
                return@map dataMap
            }
            return@map it
        }
    }

    fun serialize(encoder: kotlinx.serialization.encoding.Encoder) {
        // Only a JSON encoder can write the element below; any other encoder makes require throw.
        require(encoder is JsonEncoder)
        // each relationship only references its record by id and type
        val relRecords: List<JsonObject> =  data.map { oneRecord -> JsonObject(oneRecord.toJsonElement().jsonObject.filter { (k, _) -> k == "id" || k == "type" }) }
        // Writes {"data": [{id, type}, ...]}. An empty data list gives an empty array.
        encoder.encodeJsonElement(JsonObject(mapOf("data" to JsonArray(relRecords))))
    }
}
