/*
 * Checks the recipe card bound to a recipe id against the stub API. The tests cover what the card
 * shows for known and unknown ids, adding and removing the recipe, opening and closing its detail,
 * and storing likes. They also cover the price composable, both when it fetches a price and when
 * it is given one. Each test starts the library, shows a fresh view and waits on texts or
 * semantics nodes before checking the screen and the stub's stored state.
 */
package com.pelnelor.kmm_miam_sdk.android

import androidx.compose.foundation.layout.Column
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions.OnClick
import androidx.compose.ui.semantics.SemanticsProperties.ContentDescription
import androidx.compose.ui.semantics.SemanticsProperties.ToggleableState
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState.On
import com.pelnelor.example.click
import com.pelnelor.example.clickDescribed
import com.pelnelor.example.nodes
import com.pelnelor.example.waitUntil
import com.pelnelor.kmm_miam_sdk.android.ui.components.price.Price
import com.pelnelor.kmm_miam_sdk.android.ui.components.recipeCard.RecipeView
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class RecipeViewTest : HostTest() {
    private fun card(id: String) = RecipeView(activity).apply { bind(id) }

    /** One heart when not liked, two (outline and filled) when liked. */
    private fun hearts() = activity.nodes().count { "favorite" in it.config.getOrNull(ContentDescription).orEmpty() }

    /**
     * Each "like" value comes back as its raw JSON text, so it compares as "true" or "false".
     */
    private fun storedLikes() = stub.likes(USER).map { it["attributes"]!!.jsonObject["like"].toString() }

    /** Clicks the [n]th bare clickable: the card's picture, then the detail's close button. */
    private fun clickBare(n: Int) = activity.nodes().filter { OnClick in it.config && it.children.isEmpty() && ToggleableState !in it.config }[n]
        .config[OnClick].action!!()

    @Test
    fun cardShowsTheRecipeAndNothingForAnUnknownOne() {
        start()
        show(card("3"))
        waitForText("Ajouter les ingrédients")
        // Recipe 3 is not liked yet, so a single heart shows.
        assertEquals(listOf("Boeuf bourguignon", "15h30", "Difficile", "Idée repas", "Ajouter les ingrédients"), texts())
        assertEquals(1, hearts())
        // isNotInShelf drops the "Idée repas" label.
        show(card("1").apply { isNotInShelf() })
        waitForText("Quiche lorraine")
        assertTrue("Idée repas" !in texts())
        // The stub knows no recipe 999; once loading ends the card shows no text.
        show(card("999"))
        waitLoaded()
        assertEquals(emptyList<String>(), texts())
    }

    @Test
    fun addPutsTheRecipeInTheBasketAndOpensItsPreview() {
        start()
        show(card("2"))
        tap("Ajouter les ingrédients")
        waitForText("Retirer")
        // Adding uses the recipe's own guest count, 4, and the stub builds seven basket entries
        // for it.
        assertEquals(mapOf("2" to 4), stubGuests())
        assertEquals(7, stub.basketEntries(USER, 1).size)
        // The title shows twice: on the card and in the preview that opens.
        assertEquals(2, texts().count { it == "Soupe à l'oignon gratinée" })
        assertTrue("Voir le détail" in texts() && "Ajouter les ingrédients" !in texts())
        activity.click("Retirer")
        waitForText("Ajouter les ingrédients")
        assertEquals(emptyMap<String, Int>(), stubGuests())
        tap("Ajouter les ingrédients")
        waitForText("Retirer")
        assertEquals(mapOf("2" to 4), stubGuests())
    }

    @Test
    fun detailShowsTheRecipeChecksStepsAndCloses() {
        start()
        show(card("3"))
        waitForText("Boeuf bourguignon")
        // The first bare clickable is the card's picture, which opens the detail.
        clickBare(0)
        // A price ending in € marks the detail's footer as shown.
        assertTrue(waitUntil { texts().any { it.endsWith("€") } }) // the footer's price
        assertTrue(texts().containsAll(listOf("Difficile", "15h30", "Ingrédients (6 pers.)", "Boeuf à braiser", "1.2 kg",
            "Étapes", "Couvrir et laisser mijoter 3 heures à feu doux.", "par personne", "Ajouter les ingrédients")))
        tap("Plus d'infos")
        waitForText("Repos")
        assertTrue(texts().containsAll(listOf("Préparation", "30m", "Cuisson", "3h", "12h")))
        activity.click { it.startsWith("Ajouter les oignons") }
        assertTrue(waitUntil { activity.nodes().mapNotNull { it.config.getOrNull(ToggleableState) }.map { it == On } == listOf(true, true, true, false, false) })
        // The second bare clickable is the detail's close button; the card's title is then first
        // again.
        clickBare(1)
        assertTrue(waitUntil { "Étapes" !in texts() })
        assertEquals("Boeuf bourguignon", texts().first())
    }

    @Test
    fun likeIsStoredAndShownOnANewCard() {
        start()
        show(card("4"))
        waitForText("Ratatouille")
        activity.clickDescribed("favorite")
        assertTrue(waitUntil { hearts() == 2 })
        // A fresh card for the same recipe must read the stored like and show two hearts.
        show(card("4"))
        assertTrue(waitUntil { hearts() == 2 })
        assertEquals(listOf("true"), storedLikes())
        activity.clickDescribed("favorite")
        assertTrue(waitUntil { hearts() == 1 })
        // The second click updates the one stored like rather than adding another.
        assertEquals(listOf("false"), storedLikes())
    }

    @Test
    fun recipePriceIsOneGuestsShareAndADirectPriceNeedsNoRequest() {
        start()
        // recipe 1 for 6: its cheapest products add up to 9.29, 1.55 a guest, whatever the guests asked; 999 has no price
        show(ComposeView(activity).apply { setContent { Column { Price("1", 12).content(); Price("999", 6).content() } } })
        // Recipe 1's six-guest price is 9.29, so each guest's share is 9.29 / 6 = 1.548, shown as
        // 1.55 even though 12 guests were asked for. The unknown recipe adds no text.
        assertTrue(waitUntil { texts() == listOf("1,", "55€", "par personne") })
        // With the stub stopped, a price can only come from the value passed in.
        stub.stop()
        show(ComposeView(activity).apply { setContent { Price(price = 12.5, isTotalPrice = true).content() } })
        waitForText("12,")
        // A total price of 12.5 shows as "12," and "50€", without "par personne".
        assertEquals(listOf("12,", "50€"), texts())
    }
}
