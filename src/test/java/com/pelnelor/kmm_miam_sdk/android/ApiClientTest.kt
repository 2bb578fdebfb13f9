/*
 * Runs the real data sources and stores against the stub set up by HostTest. Each test calls start
 * before reading any store, then waits for work that completes asynchronously. The tests check
 * that recipe and basket changes reach both the stores and the stub, that quick successive list
 * changes are not lost, and that an unknown point of sale leaves start usable.
 */
package com.pelnelor.kmm_miam_sdk.android

import com.pelnelor.example.waitUntil
import com.pelnelor.kmmMiamCore.base.mvi.BasketAction
import com.pelnelor.kmmMiamCore.base.mvi.BasketStore
import com.pelnelor.kmmMiamCore.base.mvi.GroceriesListStore
import com.pelnelor.kmmMiamCore.base.mvi.PointOfSaleStore
import com.pelnelor.kmmMiamCore.miam_core.data.datasource.PackageDataSource
import com.pelnelor.kmmMiamCore.miam_core.data.datasource.PointOfSaleDataSource
import com.pelnelor.kmmMiamCore.miam_core.data.datasource.RecipeDataSource
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ApiClientTest : HostTest() {
    /**
     * Returns an empty list while there is no basket or no entries, so the waitUntil checks can
     * poll it without throwing.
     */
    private fun entries() = get<BasketStore>().basket.value?.relationships?.basketEntries?.data.orEmpty()

    @Test
    fun packagesComeWithTheirRecipes() {
        start()
        // The first package of supplier 1 must list its recipes with titles, in this order.
        val packages = runBlocking { get<PackageDataSource>().getActivePackagesFromSupplierID("1") }!!
        assertEquals(listOf("Quiche lorraine", "Soupe à l'oignon gratinée", "Boeuf bourguignon"),
            packages.first().relationships!!.recipes!!.data.map { it.attributes!!.title })
    }

    @Test
    fun addedRecipePutsItsIngredientsInTheBasketAndAReplacedItemIsKept() {
        start()
        // Setting guests for recipe 1 adds it to the list; the basket fills later, so the next
        // line polls for entries.
        get<GroceriesListStore>().setRecipeGuests("1", 4)
        assertTrue(waitUntil { entries().isNotEmpty() })
        val recipe = runBlocking { get<RecipeDataSource>().getRecipeById("1", listOf("ingredients")) }!!
        // Each ingredient of recipe 1 yields one basket entry, and the stub must hold the same
        // number for USER.
        assertEquals(recipe.relationships!!.ingredients!!.data.size, entries().size)
        assertEquals(entries().size, stub.basketEntries(USER, 1).size)
        // The test needs an entry with more than one item, so it can pick an item other than the
        // selected one.
        val entry = entries().first { it.relationships!!.items!!.data.size > 1 }
        val other = entry.relationships!!.items!!.data.first { it.id != entry.selectedItem!!.id }
        // dispatch returns a job that the test waits on. refresh then reloads the basket, so the
        // last check reads the selection as it is stored.
        val job = get<BasketStore>().dispatch(BasketAction.ReplaceSelectedItem(entry, other.id.toInt()))
        assertTrue(waitUntil { job.isCompleted })
        runBlocking { get<BasketStore>().refresh() }
        assertEquals(other.id, entries().first { it.id == entry.id }.selectedItem!!.id)
    }

    @Test
    fun quickListChangesAreAllKept() {
        start()
        // Two recipe changes made back to back must both reach the list and the stub's
        // recipes-infos array.
        get<GroceriesListStore>().setRecipeGuests("1", 4)
        get<GroceriesListStore>().setRecipeGuests("2", 2)
        assertTrue(waitUntil { get<GroceriesListStore>().groceriesList.value!!.recipesInfos.size == 2 })
        assertEquals(2, stub.groceriesList(USER)!!["attributes"]!!.jsonObject["recipes-infos"]!!.jsonArray.size)
    }

    @Test
    fun unknownPointOfSaleGivesNullAndTheStartSurvives() {
        // With an unknown point-of-sale id, the lookup returns null and start leaves no point of
        // sale and no basket. A groceries list is still loaded.
        start(posExtId = "pos-nowhere")
        assertNull(runBlocking { get<PointOfSaleDataSource>().getPosFormExtId("pos-nowhere", 1) })
        assertNull(get<PointOfSaleStore>().pointOfSale)
        assertNull(get<BasketStore>().basket.value)
        assertNotEquals(null, get<GroceriesListStore>().groceriesList.value)
    }
}
