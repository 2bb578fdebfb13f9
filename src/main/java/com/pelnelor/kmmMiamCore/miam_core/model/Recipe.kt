/*
 * Models a recipe and derives display values from it. The file-wide serializer lets every Duration
 * field be read from an ISO-8601 string. The four-argument constructor decodes raw JSON:API parts
 * and then resolves only the ingredients and steps from the included records, so those two appear
 * in full only when the request asked to include them. The difficulty label, total time and sorted
 * steps are recomputed on each read.
 */
@file:UseSerializers(IsoDurationSerializer::class)

package com.pelnelor.kmmMiamCore.miam_core.model

import kotlin.time.Duration
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.UseSerializers
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.decodeFromJsonElement

@Serializable
@SerialName("recipes")
data class Recipe private constructor(
    override val id: String,
    override val attributes: RecipeAttributes? = null,
    override val relationships: RecipeRelationships? = null
) : Record(), BasketPreviewEntry {

    constructor(id: String, attributes: JsonElement?, jsonRelationships: JsonElement?, includedRecords: List<Record>) : this(
        id,
        attributes?.let { jsonFormat.decodeFromJsonElement<RecipeAttributes>(it) },
        jsonRelationships?.let { jsonFormat.decodeFromJsonElement<RecipeRelationships>(Relationships.filterEmptyRelationships(it)) }
    ) {
        relationships?.buildFromIncluded(includedRecords)
    }

    val difficultyLabel: String
        get() = when (attributes?.difficulty) {
            // Difficulty 1 to 3 maps to a label; any other value or none gives an empty string.
            1 -> "Facile"
            2 -> "Moyen"
            3 -> "Difficile"
            else -> ""
        }

    val totalTime: String
        get() {
            // Missing times are skipped: 15 min of preparation, 1 h of cooking and no resting time
            // add up to 75 min.
            val total = listOfNotNull(attributes?.preparationTime, attributes?.cookingTime, attributes?.restingTime)
                .fold(Duration.ZERO) { sum, time -> sum + time }
            // 75 min gives "1h15", 65 min gives "1h05" thanks to the padding, 45 min gives "45
            // min", and no times at all give "0 min".
            return if (total.inWholeHours > 0) "${total.inWholeHours}h${(total.inWholeMinutes % 60).toString().padStart(2, '0')}"
            else "${total.inWholeMinutes} min"
        }

    val sortedStep: List<RecipeStep>
        get() = relationships?.recipeSteps?.data.orEmpty().sortedBy { it.attributes?.stepNumber }
}

@Serializable
data class RecipeAttributes(
    val title: String,
    val description: String? = null,
    @SerialName("media-url") val mediaUrl: String? = null,
    val difficulty: Int? = null,
    @SerialName("number-of-guests") val numberOfGuests: Int? = null,
    @SerialName("preparation-time") val preparationTime: Duration? = null,
    @SerialName("cooking-time") val cookingTime: Duration? = null,
    @SerialName("resting-time") val restingTime: Duration? = null
) : Attributes

@Serializable
data class RecipeRelationships(
    val ingredients: IngredientListRelationship? = null,
    @SerialName("recipe-steps") val recipeSteps: RecipeStepListRelationship? = null,
    @SerialName("recipe-provider") val recipeProvider: RecipeProviderRelationship? = null,
    @SerialName("recipe-status") val recipeStatus: RecipeStatusRelationship? = null,
    @SerialName("recipe-type") val recipeType: RecipeTypeRelationship? = null,
    val sponsors: SponsorListRelationship? = null
) : Relationships() {
    /**
     * Provider, status, type and sponsors are not resolved and keep whatever was decoded from the
     * relationships.
     */
    override fun buildFromIncluded(includedRecords: List<Record>) {
        ingredients?.buildFromIncluded(includedRecords)
        recipeSteps?.buildFromIncluded(includedRecords)
    }
}

/** Times come as ISO-8601 durations, such as "PT15M". */
object IsoDurationSerializer : KSerializer<Duration> {
    override val descriptor = PrimitiveSerialDescriptor("IsoDuration", PrimitiveKind.STRING)
    /**
     * 15 minutes is written back as "PT15M".
     */
    override fun serialize(encoder: Encoder, value: Duration) = encoder.encodeString(value.toIsoString())
    /**
     * A malformed string throws IllegalArgumentException, which fails the whole recipe's decoding.
     */
    override fun deserialize(decoder: Decoder) = Duration.parseIsoString(decoder.decodeString())
}
