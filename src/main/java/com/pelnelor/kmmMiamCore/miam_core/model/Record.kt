package com.pelnelor.kmmMiamCore.miam_core.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

/** JSON:API documents: records carry their type under "type". */
val jsonFormat = Json {
    ignoreUnknownKeys = true
    classDiscriminator = "type"
}

/** Marks the attributes part of a record. */
interface Attributes

/** A JSON:API resource object. */
@Serializable
sealed class Record {
    abstract val id: String?
    abstract val attributes: Attributes?
    abstract val relationships: Relationships?

    fun toJsonElement(): JsonElement = jsonFormat.encodeToJsonElement(serializer(), this)
}

@Serializable
abstract class Relationships {
    abstract fun buildFromIncluded(includedRecords: List<Record>)

    companion object {
        /** Drops relationships whose "data" is missing or null. */
        fun filterEmptyRelationships(json: JsonElement): JsonElement =
            JsonObject(json.jsonObject.filterValues { (it as? JsonObject)?.get("data").let { d -> d != null && d != JsonNull } })
    }
}
