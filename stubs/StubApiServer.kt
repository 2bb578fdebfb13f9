// Stand-in for the remote recipe/grocery JSON:API, which can't be had here: serves stubs/stub-data.json over HTTP, with per-user state kept in memory.
package com.pelnelor.stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.double
import kotlinx.serialization.json.int
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import kotlin.math.ceil
import kotlin.math.roundToLong

/**
 * Small in-memory HTTP server answering the endpoints of the recipe/grocery API that the client uses.
 * Catalogue data (packages, recipes, points of sale, products) comes from [dataFile]; groceries lists,
 * basket entries and recipe likes are kept per user (header `Authorization: user_id <id>`) while it runs.
 */
class StubApiServer(dataFile: File = File("stubs/stub-data.json")) {
    private val data = Json.parseToJsonElement(dataFile.readText()).jsonObject
    private val packages = data.objs("packages")
    private val recipes = data.objs("recipes").associateBy { it.int("id") }
    private val pointsOfSale = data.objs("points-of-sale")
    private val products = data.objs("products")

    private class Fail(val status: Int, message: String) : Exception(message)
    private class GroceriesList(val id: Int, var infos: List<Pair<Int, Int>>) // (recipe id, guests)
    private class Entry(val id: Int, val user: String, val listId: Int, val pos: Int, val recipeId: Int,
                        val ingredient: JsonObject, var selected: Int?, var status: String)
    private class Like(val id: Int, val recipeId: Int, var like: Boolean)

    private val lists = HashMap<String, GroceriesList>()     // the current list of each user
    private val entries = LinkedHashMap<Int, Entry>()         // basket entries by id, all users
    private val likesByUser = HashMap<String, MutableList<Like>>()
    private var nextId = 1
    private var server: HttpServer? = null

    fun start(): StubApiServer {
        check(server == null) { "already started" }
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { handle(it) }
            start()
        }
        return this
    }

    val baseUrl: String
        get() = "http://127.0.0.1:${checkNotNull(server) { "not started" }.address.port}/api/v1/"

    fun stop() {
        server?.stop(0)
        server = null
    }

    // ---- read-only views for tests ----

    /** The user's current groceries-list record, or null if the user never asked for one. */
    @Synchronized
    fun groceriesList(userId: String): JsonObject? = lists[userId]?.let(::listRecord)

    /** The basket-entry records of the user's current list at that point of sale, as last served (none created here). */
    @Synchronized
    fun basketEntries(userId: String, posId: Int): List<JsonObject> =
        lists[userId]?.let { list -> entriesOf(userId, list, posId, create = false).map(::entryRecord) } ?: emptyList()

    @Synchronized
    fun likes(userId: String): List<JsonObject> = likesByUser[userId].orEmpty().map(::likeRecord)

    // ---- HTTP plumbing ----

    private fun handle(ex: HttpExchange) {
        val (status, body) = try {
            synchronized(this) { route(ex) }
        } catch (e: Fail) {
            e.status to errors(e.status, e.message)
        } catch (e: IllegalArgumentException) { // malformed JSON or unexpected JSON shape
            400 to errors(400, e.message)
        } catch (e: Exception) {
            500 to errors(500, e.toString())
        }
        val bytes = body.toString().toByteArray()
        ex.responseHeaders.set("Content-Type", CONTENT_TYPE)
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun route(ex: HttpExchange): Pair<Int, JsonElement> {
        val raw = ex.requestURI.rawPath
        if (!raw.startsWith(PREFIX)) throw Fail(404, "no such path: $raw")
        val path = raw.removePrefix(PREFIX).split("/").filter { it.isNotEmpty() }.map(::decode)
        val q = ex.requestURI.rawQuery.orEmpty().split("&").filter { it.isNotEmpty() }
            .associate { val kv = it.split("=", limit = 2); decode(kv[0]) to decode(kv.getOrElse(1) { "" }) }
        val include = q["include"]?.split(",")?.toSet().orEmpty()
        val method = ex.requestMethod
        val user by lazy {
            ex.requestHeaders.getFirst("Authorization")?.trim()?.takeIf { it.startsWith("user_id ") }
                ?.removePrefix("user_id ")?.trim()?.takeIf { it.isNotEmpty() }
                ?: throw Fail(401, "expected header Authorization: user_id <id>")
        }
        val attributes by lazy {
            val doc = Json.parseToJsonElement(ex.requestBody.readBytes().decodeToString()).jsonObject
            doc["data"]?.jsonObject?.get("attributes")?.jsonObject ?: throw Fail(400, "body lacks data.attributes")
        }
        // Matches "METHOD a/*/c" against the request; returns the segments that stand at the '*'s.
        fun on(m: String, pattern: String): List<String>? {
            val parts = pattern.split("/")
            if (m != method || parts.size != path.size) return null
            if (parts.indices.any { parts[it] != "*" && parts[it] != path[it] }) return null
            return path.filterIndexed { i, _ -> parts[i] == "*" }
        }

        on("GET", "packages")?.let { return 200 to packagesDoc(q, include) }
        on("GET", "recipes/*")?.let { (id) -> return 200 to recipeDoc(recipe(id), include) }
        on("GET", "recipes/*/pricing")?.let { (id) -> return 200 to pricing(recipe(id), pos(q["point_of_sale_id"]), q["serves"]) }
        on("GET", "point-of-sales/find")?.let {
            val p = pointsOfSale.find { it.str("ext-id") == q["ext_id"] && it.int("supplier-id").toString() == q["supplier_id"] }
                ?: throw Fail(404, "no point of sale ${q["ext_id"]} for supplier ${q["supplier_id"]}")
            return 200 to doc(buildJsonObject {
                put("id", p.int("id"))
                putJsonObject("attributes") { put("name", p.str("name")); put("ext-id", p.str("ext-id")); put("supplier-id", p.int("supplier-id")) }
            })
        }
        on("GET", "groceries-lists/current")?.let { return 200 to doc(listRecord(currentList(user))) }
        on("GET", "groceries-lists/reset")?.let {
            entries.values.removeIf { it.user == user }
            lists[user] = GroceriesList(nextId++, emptyList())
            return 200 to doc(listRecord(lists.getValue(user)))
        }
        on("PATCH", "groceries-lists/*")?.let { (id) -> return 200 to doc(listRecord(patchList(user, id, attributes))) }
        on("GET", "groceries-lists/*/baskets")?.let { (id) -> return 200 to basketDoc(user, id, q["point_of_sale_id"], include) }
        on("PATCH", "baskets/*")?.let { (id) ->
            val parts = id.split("-")
            if (parts.size != 2) throw Fail(404, "no basket $id")
            return 200 to basketDoc(user, parts[0], parts[1], setOf("basket-entries", "basket-entries.items"))
        }
        on("PATCH", "basket-entries/*")?.let { (id) ->
            val e = entry(user, id)
            val a = attributes
            val selected = if ("selected-item-id" in a) a.getValue("selected-item-id").let { v ->
                if (v is JsonNull) null else v.jsonPrimitive.intOrNull?.takeIf { it in itemsFor(e).map { p -> p.int("id") } }
                    ?: throw Fail(422, "selected-item-id $v is not one of the entry's items")
            } else e.selected
            val status = a["groceries-entry-status"]?.takeIf { it !is JsonNull }?.let(::status) ?: e.status
            e.selected = selected
            e.status = status
            return 200 to doc(entryRecord(e), itemsFor(e).map(::itemRecord))
        }
        on("PATCH", "groceries-entries/*")?.let { (id) ->
            val e = entry(user, id)
            e.status = status(attributes["status"] ?: throw Fail(422, "status missing"))
            return 200 to doc(buildJsonObject {
                put("type", "groceries-entries"); put("id", e.id.toString())
                putJsonObject("attributes") { put("status", e.status) }
            })
        }
        on("GET", "recipe-likes")?.let {
            val wanted = q["filter[recipe_id]"]?.split(",")?.toSet()
            val likes = likesByUser[user].orEmpty().filter { wanted == null || it.recipeId.toString() in wanted }
            return 200 to doc(JsonArray(likes.map(::likeRecord)))
        }
        on("POST", "recipe-likes")?.let {
            val recipeId = attributes["recipe-id"]?.jsonPrimitive?.intOrNull?.takeIf { it in recipes }
                ?: throw Fail(422, "recipe-id missing or unknown")
            val like = Like(nextId++, recipeId, likeValue(attributes))
            likesByUser.getOrPut(user) { mutableListOf() } += like
            return 201 to doc(likeRecord(like))
        }
        on("PATCH", "recipe-likes/*")?.let { (id) ->
            val like = likesByUser[user].orEmpty().find { it.id.toString() == id } ?: throw Fail(404, "no recipe-like $id")
            like.like = likeValue(attributes)
            return 200 to doc(likeRecord(like))
        }
        throw Fail(404, "no route for $method $raw")
    }

    // ---- catalogue ----

    private fun recipe(id: String) = id.toIntOrNull()?.let { recipes[it] } ?: throw Fail(404, "no recipe $id")

    private fun pos(id: String?): Int =
        id?.toIntOrNull()?.takeIf { p -> pointsOfSale.any { it.int("id") == p } } ?: throw Fail(404, "no point of sale $id")

    private fun productsFor(ingredient: JsonObject, pos: Int) =
        products.filter { it.int("pos-id") == pos && it.str("ingredient") == ingredient.str("name") }

    private fun cheapest(ingredient: JsonObject, pos: Int) = productsFor(ingredient, pos).minByOrNull { it.dbl("unit-price") }

    private fun packagesDoc(q: Map<String, String>, include: Set<String>): JsonObject {
        val selected = packages.filter { p ->
            q["filter[supplier_id]"].let { it == null || it == p.int("supplier-id").toString() } &&
                q["filter[status]"].let { it == null || it == p.str("status") }
        }
        val data = selected.map { p ->
            record("packages", p.int("id")) {
                putJsonObject("attributes") {
                    put("title", p.str("title"))
                    putJsonObject("settings") { put("subtitle", p.str("subtitle")) }
                }
                relationships("recipes" to ("recipes" to p.ints("recipe-ids")))
            }
        }
        val included = if ("recipes" in include) selected.flatMap { it.ints("recipe-ids") }.distinct().map { recipeRecord(recipes.getValue(it), false) } else null
        return doc(JsonArray(data), included)
    }

    private fun recipeRecord(r: JsonObject, withRelationships: Boolean) = record("recipes", r.int("id")) {
        putJsonObject("attributes") {
            put("title", r.getValue("title")); put("description", r.getValue("description")); put("media-url", JsonNull)
            for (k in listOf("difficulty", "number-of-guests", "preparation-time", "cooking-time", "resting-time")) put(k, r.getValue(k))
        }
        if (withRelationships) relationships(
            "ingredients" to ("ingredients" to r.objs("ingredients").map { it.int("id") }),
            "recipe-steps" to ("recipe-steps" to r.objs("steps").map { it.int("id") }),
        )
    }

    private fun recipeDoc(r: JsonObject, include: Set<String>): JsonObject {
        val included = mutableListOf<JsonObject>()
        if ("ingredients" in include) r.objs("ingredients").mapTo(included) { i ->
            record("ingredients", i.int("id")) {
                putJsonObject("attributes") { put("name", i.str("name")); put("quantity", i.str("quantity")); put("unit", i.str("unit")) }
            }
        }
        if ("recipe-steps" in include) r.objs("steps").forEachIndexed { n, s ->
            included += record("recipe-steps", s.int("id")) {
                putJsonObject("attributes") { put("step-number", n); put("description", s.str("description")) }
            }
        }
        return doc(recipeRecord(r, true), included.takeIf { include.isNotEmpty() })
    }

    private fun pricing(r: JsonObject, pos: Int, servesParam: String?): JsonObject {
        val guests = r.int("number-of-guests")
        val serves = servesParam?.let { s -> s.toIntOrNull()?.takeIf { it > 0 } ?: throw Fail(400, "bad serves $s") } ?: guests
        val base = r.objs("ingredients").sumOf { cheapest(it, pos)?.dbl("unit-price") ?: 0.0 }
        return buildJsonObject { put("price", cents(base * serves / guests)); put("serves", serves) }
    }

    // ---- groceries lists and baskets ----

    private fun currentList(user: String) = lists.getOrPut(user) { GroceriesList(nextId++, emptyList()) }

    private fun listRecord(l: GroceriesList) = record("groceries-lists", l.id) {
        putJsonObject("attributes") {
            put("name", "Ma liste")
            putJsonArray("recipes-infos") {
                for ((id, guests) in l.infos) add(buildJsonObject { put("id", id); put("guests", guests) })
            }
        }
    }

    private fun patchList(user: String, id: String, a: JsonObject): GroceriesList {
        val list = lists[user]?.takeIf { it.id.toString() == id } ?: throw Fail(404, "no current groceries list $id")
        val infos = a["recipes-infos"] ?: return list
        val parsed = infos.jsonArray.map { el ->
            val o = el.jsonObject
            val recipeId = o["id"]?.jsonPrimitive?.intOrNull?.takeIf { it in recipes } ?: throw Fail(422, "unknown recipe in $o")
            val guests = o["guests"]?.takeIf { it !is JsonNull }?.jsonPrimitive?.intOrNull ?: recipes.getValue(recipeId).int("number-of-guests")
            if (guests < 1) throw Fail(422, "guests must be at least 1 in $o")
            recipeId to guests
        }
        if (parsed.map { it.first }.toSet().size != parsed.size) throw Fail(422, "a recipe appears twice in recipes-infos")
        list.infos = parsed
        entries.values.removeIf { e -> e.listId == list.id && parsed.none { it.first == e.recipeId } }
        return list
    }

    /** Entries of [list] at [pos], in list order then ingredient order; missing ones are created when [create]. */
    private fun entriesOf(user: String, list: GroceriesList, pos: Int, create: Boolean): List<Entry> =
        list.infos.flatMap { (recipeId, _) ->
            recipes.getValue(recipeId).objs("ingredients").mapNotNull { ing ->
                entries.values.find { it.user == user && it.listId == list.id && it.pos == pos && it.recipeId == recipeId && it.ingredient == ing }
                    ?: if (!create) null else Entry(nextId++, user, list.id, pos, recipeId, ing, cheapest(ing, pos)?.int("id"),
                        if (ing.getValue("often-deleted").jsonPrimitive.booleanOrNull == true) "often_deleted" else "active")
                        .also { entries[it.id] = it }
            }
        }

    private fun entry(user: String, id: String) = id.toIntOrNull()?.let { entries[it] }?.takeIf { it.user == user }
        ?: throw Fail(404, "no basket entry $id")

    private fun itemsFor(e: Entry) = productsFor(e.ingredient, e.pos)

    private fun quantity(e: Entry): Int {
        val guests = lists.getValue(e.user).infos.first { it.first == e.recipeId }.second
        return maxOf(1, ceil(guests.toDouble() / recipes.getValue(e.recipeId).int("number-of-guests")).toInt())
    }

    private fun unitPrice(e: Entry) = itemsFor(e).first { it.int("id") == e.selected }.dbl("unit-price")

    private fun basketDoc(user: String, listId: String, posId: String?, include: Set<String>): JsonObject {
        val list = lists[user]?.takeIf { it.id.toString() == listId } ?: throw Fail(404, "no current groceries list $listId")
        val pos = pos(posId)
        val basket = entriesOf(user, list, pos, create = true)
        val found = basket.filter { it.selected != null && it.status == "active" }
        val data = buildJsonObject {
            put("type", "baskets"); put("id", "${list.id}-$pos")
            putJsonObject("attributes") {
                putJsonObject("completion") { put("total", basket.size); put("found", found.size) }
                put("total-price", cents(found.sumOf { unitPrice(it) * quantity(it) }))
            }
            relationships("basket-entries" to ("basket-entries" to basket.map { it.id }))
        }
        val included = mutableListOf<JsonObject>()
        if ("basket-entries" in include) basket.mapTo(included, ::entryRecord)
        if ("basket-entries.items" in include) basket.flatMap(::itemsFor).distinct().mapTo(included, ::itemRecord)
        return doc(data, included.takeIf { include.isNotEmpty() })
    }

    private fun entryRecord(e: Entry) = record("basket-entries", e.id) {
        putJsonObject("attributes") {
            put("name", e.ingredient.str("name"))
            put("quantity", quantity(e))
            put("selected-item-id", e.selected)
            put("groceries-entry-status", e.status)
            putJsonArray("recipe-ids") { add(JsonPrimitive(e.recipeId)) }
        }
        relationships("items" to ("items" to itemsFor(e).map { it.int("id") }))
    }

    private fun itemRecord(p: JsonObject) = record("items", p.int("id")) {
        putJsonObject("attributes") {
            for (k in listOf("name", "brand", "description", "ext-id", "unit-price")) put(k, p.getValue(k))
            put("image", JsonNull)
        }
    }

    private fun status(v: JsonElement): String =
        v.jsonPrimitive.content.takeIf { v !is JsonNull && it in STATUSES } ?: throw Fail(422, "status must be one of $STATUSES, not $v")

    // ---- likes ----

    private fun likeValue(a: JsonObject) = a["like"]?.jsonPrimitive?.booleanOrNull ?: throw Fail(422, "like must be true or false")

    private fun likeRecord(l: Like) = record("recipe-likes", l.id) {
        putJsonObject("attributes") { put("like", l.like); put("recipe-id", l.recipeId) }
    }

    // ---- JSON helpers ----

    private fun record(type: String, id: Int, body: JsonObjectBuilder.() -> Unit) =
        buildJsonObject { put("type", type); put("id", id.toString()); body() }

    private fun JsonObjectBuilder.relationships(vararg rels: Pair<String, Pair<String, List<Int>>>) = putJsonObject("relationships") {
        for ((name, target) in rels) putJsonObject(name) {
            putJsonArray("data") { for (id in target.second) add(buildJsonObject { put("type", target.first); put("id", id.toString()) }) }
        }
    }

    private fun doc(data: JsonElement, included: List<JsonObject>? = null) = buildJsonObject {
        put("data", data)
        if (included != null) put("included", JsonArray(included))
    }

    private fun errors(status: Int, message: String?) = buildJsonObject {
        putJsonArray("errors") { add(buildJsonObject { put("status", status.toString()); put("title", message ?: "error") }) }
    }

    private fun JsonObject.objs(key: String) = getValue(key).jsonArray.map { it.jsonObject }
    private fun JsonObject.ints(key: String) = getValue(key).jsonArray.map { it.jsonPrimitive.int }
    private fun JsonObject.int(key: String) = getValue(key).jsonPrimitive.int
    private fun JsonObject.dbl(key: String) = getValue(key).jsonPrimitive.double
    private fun JsonObject.str(key: String) = getValue(key).jsonPrimitive.content

    private companion object {
        const val PREFIX = "/api/v1/"
        const val CONTENT_TYPE = "application/vnd.api+json"
        val STATUSES = setOf("active", "often_deleted", "deleted")
        fun decode(s: String): String = URLDecoder.decode(s, Charsets.UTF_8)
        fun cents(d: Double) = (d * 100).roundToLong() / 100.0
    }
}
