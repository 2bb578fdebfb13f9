/*
 * Drives the meal screen against the stub API. Each test starts the library at a point of sale,
 * puts recipes in the user's groceries list and shows the screen. It then checks both the rendered
 * texts and what the stub holds: list guests, basket entries and their statuses. Results of clicks
 * reach the stub and the screen asynchronously, so each one is awaited before assertions run.
 */
package com.pelnelor.kmm_miam_sdk.android

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.pelnelor.example.click
import com.pelnelor.example.clickDescribed
import com.pelnelor.example.nodes
import com.pelnelor.example.waitUntil
import com.pelnelor.kmm_miam_sdk.android.ui.components.myMeal.MyMeal
import com.pelnelor.kmm_miam_sdk.android.ui.components.recipeCard.RecipeView
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/** The soup (2) for 4: five products found, 8.59, 2.15 a guest. Tall enough for every product option. */
@Config(qualifiers = "w420dp-h1800dp")
class MyMealTest : HostTest() {
    /**
     * The library is started before any recipe is added, since addRecipe goes through its store;
     * the screen is shown last so it opens on the filled list.
     */
    private fun myMeal(vararg recipes: Pair<String, Int>, pos: String = "pos-paris") {
        start(posExtId = pos)
        recipes.forEach { (id, guests) -> addRecipe(id, guests) }
        show(MyMeal(activity))
    }

    /** The stub's entries' attributes, by name. */
    private fun entries(posId: Int = 1) = stub.basketEntries(USER, posId).map { e -> e["attributes"]!!.jsonObject.mapValues { it.value.toString().trim('"') } }
        .associateBy { it["name"] }

    /**
     * Fails if the text still shows when waitUntil gives up.
     */
    private fun waitGone(text: String) = assertTrue(waitUntil { text !in texts() })

    @Test
    fun listShowsALinePerRecipeOrNothing() {
        myMeal()
        // With no recipe the screen, once loaded, shows no text at all.
        waitLoaded()
        assertEquals(emptyList<String>(), texts())
        addRecipe("2", 4)
        addRecipe("1", 6)
        // Two "Retirer" buttons mean both recipe lines have rendered.
        assertTrue(waitUntil { texts().count { it == "Retirer" } == 2 })
        // The soup comes first. Its per-person price is the basket total divided by guests: 8.59 /
        // 4 = 2.1475, shown as 2.15. The total is split at the comma into "8," and "59€".
        assertEquals(listOf("Soupe à l'oignon gratinée", "Des oignons fondants, un bouillon parfumé et un couvercle de fromage doré.",
            "2.15€ /personne", "Nutri-Score", "8,", "59€", "4 pers.", "Retirer", "Plus de détails", "Quiche lorraine"), texts().take(10))
        // each line at its own height, so that the second one is on the screen too
        val removes = activity.nodes().filter { "Retirer" in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map(AnnotatedString::text) }
        // Each remove button's top must lie above the window's bottom, which the tall screen
        // qualifier makes room for.
        assertTrue(removes.all { it.positionInWindow.y < activity.window.decorView.height })
    }

    /** Each line's recipe title and guest count, in order. */
    private fun lines() = texts().filter { it == "Soupe à l'oignon gratinée" || it == "Quiche lorraine" || it.endsWith(" pers.") }

    @Test
    fun guestCounterKeepsEachLineWithItsRecipeAndRemoveTakesOneOut() {
        myMeal("2" to 4, "1" to 6)
        assertTrue(waitUntil { texts().count { it == "Retirer" } == 2 })
        // The first plus icon is the soup's. At 5 guests the stub needs ceil(5/4) = 2 of each
        // product, so 2 × 8.59 / 5 = 3.436, shown as 3.44.
        activity.clickDescribed("plus icon")
        waitForText("3.44€ /personne") // each product twice, for 5
        // The stub's list keeps recipe order after the guest change.
        assertEquals(listOf("2" to 5, "1" to 6), stubGuests().toList())
        assertEquals(listOf("Soupe à l'oignon gratinée", "5 pers.", "Quiche lorraine", "6 pers."), lines())
        assertEquals("2", entries()["Oignon"]!!["quantity"])
        activity.clickDescribed("less icon")
        waitForText("2.15€ /personne")
        assertEquals(listOf("2" to 4, "1" to 6), stubGuests().toList())
        // Clicks the first "Retirer", the soup's line.
        activity.click("Retirer")
        waitGone("Soupe à l'oignon gratinée")
        assertEquals(mapOf("1" to 6), stubGuests())
        // Only the quiche's seven entries stay; the soup's left the basket with its recipe.
        assertEquals(7, stub.basketEntries(USER, 1).size)
        assertEquals(listOf("Quiche lorraine", "6 pers."), lines())
    }

    @Test
    fun guestCounterKeepsAtLeastOneGuest() {
        myMeal("2" to 1)
        waitForText("1 pers.")
        activity.clickDescribed("less icon")
        // A short wait that must run out: one guest is the floor, so the stub's count must not
        // move.
        assertFalse(waitUntil(2) { stubGuests() != mapOf("2" to 1) })
        assertEquals(listOf("Soupe à l'oignon gratinée", "1 pers."), lines())
    }

    @Test
    fun entriesAreGroupedAndARemovedOneComesBack() {
        // Point of sale 2 in entries(2) is Lyon, where one quiche product is missing.
        myMeal("1" to 6, pos = "pos-lyon") // no pâte brisée at Lyon
        tap("Plus de détails")
        waitForText("Article(s) indisponible(s) (1)")
        // Found entries come first in ingredient order, then the cupboard group with its count.
        assertEquals(listOf("Lardons", "Oeufs", "Crème fraîche", "Lait", "Déjà dans vos placards ? (2)"),
            texts().filter { it in entries(2).keys || it.startsWith("Déjà") })
        // The first delete icon is the Lardons entry's; the stub marks it "deleted" and it moves
        // under the removed group.
        activity.clickDescribed("delete")
        tap("Article(s) retiré(s) du panier (1)")
        assertEquals("deleted", entries(2)["Lardons"]!!["groceries-entry-status"])
        // "Ajouter" in the removed group sets the entry back to "active".
        tap("Ajouter")
        waitGone("Article(s) retiré(s) du panier (1)")
        assertEquals("active", entries(2)["Lardons"]!!["groceries-entry-status"])
    }

    @Test
    fun swapReplacesTheProductAndPreviousKeepsIt() {
        myMeal("2" to 4)
        tap("Plus de détails")
        tap("Remplacer")
        waitForText("Remplacer par")
        // The last ten texts are the current product with its price, then "Remplacer par" and the
        // other products for that ingredient.
        assertEquals(listOf("Oignons jaunes filet de 1 kg", "1,", "35€", "Remplacer par", "Oignons jaunes filet de 1 kg", "1,", "69€",
            "Oignons jaunes bio filet de 1 kg", "2,", "28€"), texts().takeLast(10))
        activity.click("Oignons jaunes bio filet de 1 kg")
        waitForText("Oignons jaunes bio filet de 1 kg - Terre & Bio")
        // The new choice reaches the stub asynchronously, so its selected-item-id is awaited.
        assertTrue(waitUntil { entries()["Oignon"]!!["selected-item-id"] == "1022" })
        tap("Remplacer")
        waitForText("Remplacer par")
        activity.clickDescribed("Previous")
        waitGone("Remplacer par")
        // Closing with Previous keeps the product chosen before.
        assertEquals("1022", entries()["Oignon"]!!["selected-item-id"])
    }

    @Test
    fun titleOpensTheDetailWithoutFooter() {
        myMeal("2" to 4)
        tap("Soupe à l'oignon gratinée")
        waitForText("Étapes")
        // A detail opened from the title has neither the "Voir le détail" button nor the
        // per-person price.
        assertTrue("Voir le détail" !in texts() && "par personne" !in texts())
    }

    @Test
    fun previewShowsTheEntriesAndItsRemoveEmptiesTheList() {
        start()
        addRecipe("2", 4)
        show(RecipeView(activity).apply { bind("2") })
        tap("Voir le détail")
        waitForText("Étapes")
        // Clicks the second "Voir le détail" match, not the card's first one.
        activity.click(1) { it == "Voir le détail" }
        tap("Plus de détails")
        waitForText("Déjà dans vos placards ? (2)")
        // Only five of the soup's seven entries are listed by name; the other two are counted in
        // the cupboard heading.
        assertEquals(listOf("Oignon", "Beurre", "Bouillon de boeuf", "Pain de campagne", "Gruyère râpé"), texts().filter { it in entries().keys })
        activity.click("Retirer")
        waitGone("Plus de détails")
        // Removing from the preview empties both the stub's list and its basket entries.
        assertTrue(waitUntil { stubGuests().isEmpty() && stub.basketEntries(USER, 1).isEmpty() })
    }
}
