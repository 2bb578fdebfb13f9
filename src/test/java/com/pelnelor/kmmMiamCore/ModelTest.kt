/*
 * Checks the core model classes against hand-written JSON:API-style documents decoded with the
 * shared jsonFormat. The tests cover recipe relationships resolved from included records and
 * derived recipe values. They also cover copies made by basket and groceries updates, grouping and
 * pricing a basket preview line, counting records from a page link, default likes, and
 * relationship encoding. Each test builds its own data and shares no state.
 */
package com.pelnelor.kmmMiamCore

import com.pelnelor.kmmMiamCore.miam_core.model.Basket
import com.pelnelor.kmmMiamCore.miam_core.model.BasketEntry
import com.pelnelor.kmmMiamCore.miam_core.model.BasketEntryAttributes
import com.pelnelor.kmmMiamCore.miam_core.model.BasketEntryItem
import com.pelnelor.kmmMiamCore.miam_core.model.BasketEntryItemAttributes
import com.pelnelor.kmmMiamCore.miam_core.model.BasketEntryItemRelationshipList
import com.pelnelor.kmmMiamCore.miam_core.model.BasketEntryRelationships
import com.pelnelor.kmmMiamCore.miam_core.model.BasketPreviewLine
import com.pelnelor.kmmMiamCore.miam_core.model.GroceriesEntry
import com.pelnelor.kmmMiamCore.miam_core.model.GroceriesEntryAttributes
import com.pelnelor.kmmMiamCore.miam_core.model.Recipe
import com.pelnelor.kmmMiamCore.miam_core.model.RecipeLike
import com.pelnelor.kmmMiamCore.miam_core.model.RecipeProviderRelationship
import com.pelnelor.kmmMiamCore.miam_core.model.Record
import com.pelnelor.kmmMiamCore.miam_core.model.RecordCounterWrapper
import com.pelnelor.kmmMiamCore.miam_core.model.RecordLink
import com.pelnelor.kmmMiamCore.miam_core.model.jsonFormat
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ModelTest {
    /**
     * Parses the text with the shared jsonFormat and reads it as an object; a document that is not
     * an object throws and fails the test.
     */
    private fun json(text: String) = jsonFormat.parseToJsonElement(text).jsonObject

    /**
     * Decodes each string as a Record, giving the included list that a Recipe resolves its
     * relationship references against.
     */
    private fun included(vararg records: String) = records.map { jsonFormat.decodeFromJsonElement(Record.serializer(), json(it)) }

    @Test
    fun recipeDocumentResolvesIncludedIngredientsAndSteps() {
        // The steps are referenced as 9 then 8, the reverse of their step numbers. Sponsors has
        // null data, so a null relationship must still decode.
        val data = json("""{"attributes": {"title": "Quiche", "difficulty": 2, "preparation-time": "PT20M", "cooking-time": "PT1H"},
            "relationships": {"ingredients": {"data": [{"type": "ingredients", "id": "7"}]},
              "recipe-steps": {"data": [{"type": "recipe-steps", "id": "9"}, {"type": "recipe-steps", "id": "8"}]},
              "sponsors": {"data": null}}}""")
        val recipe = Recipe(
            "1", data["attributes"], data["relationships"], included(
                """{"type": "ingredients", "id": "7", "attributes": {"name": "Oeufs", "quantity": "3"}}""",
                """{"type": "recipe-steps", "id": "8", "attributes": {"step-number": 0, "description": "Battre"}}""",
                """{"type": "recipe-steps", "id": "9", "attributes": {"step-number": 1, "description": "Cuire"}}"""
            )
        )
        // The ingredient reference carries only a type and id; its name can only come from the
        // matching included record.
        assertEquals("Oeufs", recipe.relationships!!.ingredients!!.data.single().attributes!!.name)
        // The expected order is Battre then Cuire (steps 8 then 9), not the 9-then-8 order of the
        // references.
        assertEquals(listOf("Battre", "Cuire"), recipe.sortedStep.map { it.attributes!!.stepDescription })
        // PT20M plus PT1H is 80 minutes, which is expected to read 1h20.
        assertEquals("1h20", recipe.totalTime)
        // A difficulty of 2 is expected to read Moyen.
        assertEquals("Moyen", recipe.difficultyLabel)
    }

    private fun entry(id: String, name: String) = BasketEntry(id, BasketEntryAttributes(name))

    @Test
    fun updateBasketEntryReplacesOnlyTheMatchingEntry() {
        val data = json("""{"relationships": {"basket-entries": {"data": [{"type": "basket-entries", "id": "1"}, {"type": "basket-entries", "id": "2"}]}}}""")
        // The basket has no attributes and no included records, so both referenced entries start
        // without attributes.
        val basket = Basket("b", null, data["relationships"], emptyList())
        val updated = basket.updateBasketEntry(entry("2", "new"))
        // Only entry 2 gains the new name; entry 1 keeps null attributes and stays in first place.
        assertEquals(listOf("1" to null, "2" to "new"), updated.relationships!!.basketEntries!!.data.map { it.id to it.attributes?.name })
        // An id that matches no entry must give a basket equal to the original.
        assertEquals(basket, basket.updateBasketEntry(entry("3", "unknown")))
    }

    @Test
    fun recipeLineGroupsItsEntriesAndPricesTheFoundOnes() {
        // Builds an entry tied to a single recipe id. A price gives it one item with that unit
        // price, and no price gives it an empty item list.
        fun entry(id: String, status: String, recipeId: Int, price: Double? = null) = BasketEntry(
            id, BasketEntryAttributes(id, 2, price?.let { 5 }, status, listOf(recipeId)),
            BasketEntryRelationships(BasketEntryItemRelationshipList(listOfNotNull(price?.let { BasketEntryItem("5", BasketEntryItemAttributes(unitPrice = it)) })))
        )
        val recipe = Recipe("1", json("""{"title": "Quiche"}"""), null, emptyList())
        // Four entries belong to recipe 1, one for each status case. The other entry belongs to
        // recipe 2 and must be left out.
        val entries = listOf(entry("found", "active", 1, 1.25), entry("none", "active", 1), entry("often", "often_deleted", 1, 3.0),
            entry("removed", "deleted", 1, 3.0), entry("other", "active", 2, 3.0))
        val line = BasketPreviewLine.fromRecipe(recipe, 4, entries)
        with(line.entries!!) {
            // Each group holds exactly one entry. The none entry is active but has no item, so it
            // lands in notFound.
            assertEquals(listOf("found", "none", "often", "removed"), listOf(found, notFound, oftenDeleted, removed).map { it.single().id })
        }
        // 2.50 is twice the found entry's 1.25 unit price. The 3.0 items of the often-deleted,
        // removed and other-recipe entries add nothing.
        assertEquals("2.50", line.price)
        // The count is the 4 passed to fromRecipe.
        assertEquals(4, line.count)
    }

    @Test
    fun updateStatusFlagsTheCopyOnly() {
        val entry = GroceriesEntry("1", GroceriesEntryAttributes("active"))
        // updateStatus returns a changed copy marked needPatch, while the original keeps needPatch
        // false.
        val copy = entry.updateStatus("deleted")
        assertEquals("deleted", copy.attributes!!.status)
        assertTrue(copy.needPatch)
        assertFalse(entry.needPatch)
    }

    @Test
    fun counterCountsFromTheLastPageLink() {
        // A page size of 20 and page number 5 count 20 × 5 = 100 records; a link without page
        // parameters counts 0.
        assertEquals(100, RecordCounterWrapper(RecordLink("f", "https://h/recipes?page[size]=20&page[number]=5")).count)
        assertEquals(0, RecordCounterWrapper(RecordLink("f", "https://h/recipes")).count)
    }

    @Test
    fun defaultLikeIsUnlikedAndNew() {
        // The like has no id yet, turns the string 12 into the integer recipeId 12, and starts
        // unliked.
        val like = RecipeLike.createDefault("12")
        assertNull(like.id)
        assertEquals(12, like.attributes!!.recipeId)
        assertFalse(like.attributes!!.like)
    }

    @Test
    fun relationshipSerializesAsIdAndTypeOnly() {
        // The provider arrives with attributes, but only type and id must be written back when
        // encoding.
        val document = json("""{"data": {"type": "recipe-providers", "id": "4", "attributes": {"name": "Chef"}}}""")
        val relationship = jsonFormat.decodeFromJsonElement(RecipeProviderRelationship.serializer(), document)
        assertEquals("Chef", relationship.data.attributes!!.name)
        assertEquals(
            json("""{"data": {"type": "recipe-providers", "id": "4"}}"""),
            jsonFormat.encodeToJsonElement(RecipeProviderRelationship.serializer(), relationship)
        )
    }
}
