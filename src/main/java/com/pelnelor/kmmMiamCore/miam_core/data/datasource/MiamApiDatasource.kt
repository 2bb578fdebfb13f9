/*
 * Implements every data source interface over one HTTP client against baseUrl. Each method builds
 * a path and query parameters and goes through call, which adds headers and the user id, and turns
 * a failed response into null. Most replies are JSON:API documents. For these, records reads the
 * data member, whether one object or an array, and builds each resource with the model's
 * four-argument constructor, passing the included records so relationships can be resolved. The
 * point of sale and pricing replies are decoded whole with their own serializers instead.
 */
package com.pelnelor.kmmMiamCore.miam_core.data.datasource

import com.pelnelor.kmmMiamCore.base.mvi.UserStore
import com.pelnelor.kmmMiamCore.miam_core.model.Basket
import com.pelnelor.kmmMiamCore.miam_core.model.BasketEntry
import com.pelnelor.kmmMiamCore.miam_core.model.GroceriesEntry
import com.pelnelor.kmmMiamCore.miam_core.model.GroceriesList
import com.pelnelor.kmmMiamCore.miam_core.model.Package
import com.pelnelor.kmmMiamCore.miam_core.model.PointOfSale
import com.pelnelor.kmmMiamCore.miam_core.model.PointOfSaleWrapper
import com.pelnelor.kmmMiamCore.miam_core.model.Pricing
import com.pelnelor.kmmMiamCore.miam_core.model.Recipe
import com.pelnelor.kmmMiamCore.miam_core.model.RecipeLike
import com.pelnelor.kmmMiamCore.miam_core.model.Record
import com.pelnelor.kmmMiamCore.miam_core.model.jsonFormat
import io.ktor.client.HttpClient
import io.ktor.client.features.ResponseException
import io.ktor.client.request.header
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * The remote API over HTTP: JSON:API documents whose records are built with their included records.
 */
class MiamApiDatasource(
    private val httpClient: HttpClient,
    private val baseUrl: String,
    private val userStore: UserStore
) : PackageDataSource, RecipeDataSource, PointOfSaleDataSource, GroceriesListDataSource, BasketDataSource,
    BasketEntryDataSource, GrocerieEntryDataSource, PricingDataSource {

    private suspend fun call(
        method: HttpMethod,
        path: String,
        parameters: Map<String, Any?> = emptyMap(),
        record: Record? = null
    ): JsonObject? = try {
        httpClient.request<JsonObject>(baseUrl + path) {
            this.method = method
            // The header set depends only on whether a record body is sent, not on the HTTP
            // method.
            headers(if (record == null) ApiHeadersForGet else ApiHeadersForPost)
            // Sent only when a user id is known, as "user_id <id>"; anonymous requests carry no
            // Authorization header.
            userStore.userId?.let { header(HttpHeaders.Authorization, "user_id $it") }
            // Null values are dropped, so an empty include list or a null filter adds no parameter
            // at all.
            parameters.forEach { (name, value) -> value?.let { parameter(name, it) } }
            // The record is wrapped as {"data": record}, the JSON:API shape for a request body.
            record?.let { body = JsonObject(mapOf("data" to it.toJsonElement())) }
        }
    } catch (e: ResponseException) {
        null
    }

    /**
     * A document without "included" gives an empty list; each entry is decoded with Record's
     * serializer.
     */
    private fun includedRecords(document: JsonObject): List<Record> =
        document["included"]?.jsonArray.orEmpty().map { jsonFormat.decodeFromJsonElement(Record.serializer(), it) }

    private fun <T> records(
        document: JsonObject?,
        build: (String, JsonElement?, JsonElement?, List<Record>) -> T
    ): List<T> {
        // A failed call or a document without "data" gives an empty list, so the callers'
        // firstOrNull returns null.
        val data = document?.get("data") ?: return emptyList()
        val included = includedRecords(document)
        // A single-resource reply such as recipes/7 has an object here, while list replies have an
        // array; both become a list.
        return (if (data is JsonObject) listOf(data) else data.jsonArray.map { it.jsonObject }).map {
            // Every resource must carry an id; attributes and relationships are passed as raw
            // JSON, or null when absent.
            build(it["id"]!!.jsonPrimitive.content, it["attributes"], it["relationships"], included)
        }
    }

    /**
     * For example, ["ingredients", "recipe-steps"] gives "ingredients,recipe-steps", and an empty
     * list gives null, so no parameter is sent.
     */
    private fun include(included: List<String>) = included.joinToString(",").ifEmpty { null }

    /**
     * Unlike the others, this returns null when the call fails but an empty list when it succeeds
     * with no packages.
     */
    override suspend fun getActivePackagesFromSupplierID(supplierId: String): List<Package>? =
        call(HttpMethod.Get, "packages", mapOf("filter[supplier_id]" to supplierId, "filter[status]" to "active", "include" to "recipes"))
            ?.let { records(it, ::Package) }

    override suspend fun getRecipeById(id: String, included: List<String>): Recipe? =
        records(call(HttpMethod.Get, "recipes/$id", mapOf("include" to include(included))), ::Recipe).firstOrNull()

    /**
     * With a null recipeId the filter is left out, so every like the request can see is returned.
     */
    override suspend fun getRecipeLikes(recipeId: String?): List<RecipeLike> =
        records(call(HttpMethod.Get, "recipe-likes", mapOf("filter[recipe_id]" to recipeId)), ::RecipeLike)

    override suspend fun createRecipeLike(recipeLike: RecipeLike): RecipeLike? =
        records(call(HttpMethod.Post, "recipe-likes", record = recipeLike), ::RecipeLike).firstOrNull()

    override suspend fun updateRecipeLike(recipeLike: RecipeLike): RecipeLike? =
        records(call(HttpMethod.Patch, "recipe-likes/${recipeLike.id}", record = recipeLike), ::RecipeLike).firstOrNull()

    /**
     * Decoded through PointOfSaleWrapper rather than records, so included records play no part.
     */
    override suspend fun getPosFormExtId(extId: String, supplierId: Int): PointOfSale? =
        call(HttpMethod.Get, "point-of-sales/find", mapOf("ext_id" to extId, "supplier_id" to supplierId))
            ?.let { jsonFormat.decodeFromJsonElement(PointOfSaleWrapper.serializer(), it).data }

    override suspend fun getCurrent(included: List<String>): GroceriesList? =
        records(call(HttpMethod.Get, "groceries-lists/current", mapOf("include" to include(included))), ::GroceriesList).firstOrNull()

    /**
     * Reset is requested with GET and no parameters.
     */
    override suspend fun reset(): GroceriesList? =
        records(call(HttpMethod.Get, "groceries-lists/reset"), ::GroceriesList).firstOrNull()

    /**
     * Sends the whole list as the body and asks for the given relationships to be included in the
     * reply.
     */
    override suspend fun updateGroceriesList(groceriesList: GroceriesList, included: List<String>): GroceriesList? =
        records(
            call(HttpMethod.Patch, "groceries-lists/${groceriesList.id}", mapOf("include" to include(included)), groceriesList),
            ::GroceriesList
        ).firstOrNull()

    /**
     * The list id goes in the path and the point of sale in the query, so one list has one basket
     * per point of sale.
     */
    override suspend fun getFromListAndPos(listId: String, posId: Int, included: List<String>): Basket? =
        records(
            call(HttpMethod.Get, "groceries-lists/$listId/baskets", mapOf("point_of_sale_id" to posId, "include" to include(included))),
            ::Basket
        ).firstOrNull()

    override suspend fun updateBasket(basket: Basket): Basket? =
        records(call(HttpMethod.Patch, "baskets/${basket.id}", record = basket), ::Basket).firstOrNull()

    override suspend fun updateBasketEntry(basketEntry: BasketEntry, included: List<String>): BasketEntry? =
        records(
            call(HttpMethod.Patch, "basket-entries/${basketEntry.id}", mapOf("include" to include(included)), basketEntry),
            ::BasketEntry
        ).firstOrNull()

    override suspend fun updateGroceriesEntry(ge: GroceriesEntry): GroceriesEntry? =
        records(call(HttpMethod.Patch, "groceries-entries/${ge.id}", record = ge), ::GroceriesEntry).firstOrNull()

    /**
     * The whole pricing document is decoded as a Pricing object, not as JSON:API records.
     */
    override suspend fun getRecipePrice(idRecipe: String, idPos: Int): Pricing? =
        call(HttpMethod.Get, "recipes/$idRecipe/pricing", mapOf("point_of_sale_id" to idPos))
            ?.let { jsonFormat.decodeFromJsonElement(Pricing.serializer(), it) }
}
