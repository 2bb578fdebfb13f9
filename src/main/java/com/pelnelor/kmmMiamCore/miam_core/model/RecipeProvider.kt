/*
 * Four record types that carry only a name (providers, statuses, types, sponsors) and the
 * relationship wrappers that hold them. Each record's SerialName is the JSON:API "type" value that
 * jsonFormat uses as class discriminator to pick the class when decoding a Record. Each single
 * wrapper holds one record in data, and the sponsor wrapper holds a list; all four wrappers are
 * serialized by the named custom serializers instead of the generated ones.
 */
package com.pelnelor.kmmMiamCore.miam_core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The records a recipe points to besides its ingredients and steps: each has just a name. */
@Serializable
data class NamedAttributes(val name: String? = null) : Attributes

/**
 * Decoding a Record whose "type" is "recipe-providers" yields this class; only id is required, and
 * attributes and relationships may be absent.
 */
@Serializable
@SerialName("recipe-providers")
data class RecipeProvider(
    override val id: String,
    override val attributes: NamedAttributes? = null,
    override val relationships: RecipeProviderRelationships? = null
) : Record()

@Serializable
@SerialName("recipe-statuses")
data class RecipeStatus(
    override val id: String,
    override val attributes: NamedAttributes? = null,
    override val relationships: RecipeStatusRelationships? = null
) : Record()

@Serializable
@SerialName("recipe-types")
data class RecipeType(
    override val id: String,
    override val attributes: NamedAttributes? = null,
    override val relationships: RecipeTypeRelationships? = null
) : Record()

@Serializable
@SerialName("sponsors")
data class Sponsor(
    override val id: String,
    override val attributes: NamedAttributes? = null,
    override val relationships: SponsorRelationships? = null
) : Record()

@Serializable(with = RecipeProviderSerializer::class)
class RecipeProviderRelationship(override val data: RecipeProvider) : Relationship()

@Serializable(with = RecipeStatusSerializer::class)
class RecipeStatusRelationship(override val data: RecipeStatus) : Relationship()

@Serializable(with = RecipeTypeSerializer::class)
class RecipeTypeRelationship(override val data: RecipeType) : Relationship()

/**
 * Sponsors come as a list, so this wrapper extends RelationshipList rather than Relationship.
 */
@Serializable(with = SponsorListSerializer::class)
class SponsorListRelationship(override val data: List<Sponsor>) : RelationshipList()
