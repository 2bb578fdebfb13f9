/*
 * Shows a BasketTag bound to product RP-1020 after recipes are added to the groceries list, then
 * checks the texts it renders. The tests cover the one-recipe link, the several-recipe dialog, how
 * the tag follows the list as recipes are added and removed, and a host template that replaces the
 * row. Every path ends by opening a recipe detail, which is recognised by the Étapes label.
 */
package com.pelnelor.kmm_miam_sdk.android

import androidx.compose.foundation.clickable
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import com.pelnelor.example.clickDescribed
import com.pelnelor.example.waitUntil
import com.pelnelor.kmmMiamCore.base.mvi.GroceriesListStore
import com.pelnelor.kmm_miam_sdk.android.theme.Template
import com.pelnelor.kmm_miam_sdk.android.ui.components.basketTag.BasketTag
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** RP-1020, an onion, is in the soup (2) and the beef (3), not in the quiche (1). */
class BasketTagTest : HostTest() {
    /**
     * The tag is built on the test activity and bound before it is shown. Its texts appear later,
     * so callers wait for them.
     */
    private fun tag() = show(BasketTag(activity).apply { bind("RP-1020") })

    /**
     * These are the texts a tag shows, in order, when exactly one recipe uses the product.
     */
    private val oneRecipe = listOf("Ce produit est utilisé dans", "1", "recette(s)")

    @Test
    fun oneRecipeShowsItsLinkThatOpensItsDetail() {
        start()
        // Recipe 2 contains the product, so the count is 1, and tapping the 1 opens that recipe's
        // detail.
        addRecipe("2", 4)
        tag()
        waitForText("recette(s)")
        assertEquals(oneRecipe, texts())
        tap("1")
        waitForText("Étapes")
        assertTrue("Soupe à l'oignon gratinée" in texts())
    }

    @Test
    fun severalRecipesAreCountedAndTheDialogOpensOne() {
        start()
        // Two recipes contain the product, so the count reads 2 and the tag opens a dialog rather
        // than a detail.
        addRecipe("2", 4)
        addRecipe("3", 6)
        tag()
        waitForText("2")
        activity.clickDescribed("recipes info")
        waitForText("Recettes disponibles avec ce produit")
        // The dialog lists both titles last, in the order the recipes were added.
        assertEquals(listOf("Soupe à l'oignon gratinée", "Boeuf bourguignon"), texts().takeLast(2))
        tap("Boeuf bourguignon")
        waitForText("Étapes")
        // Choosing a recipe opens its detail and closes the dialog.
        assertTrue("Boeuf bourguignon" in texts() && "Recettes disponibles avec ce produit" !in texts())
    }

    @Test
    fun noRecipeShowsNothingAndTheTagFollowsTheBasket() {
        start()
        // Recipe 1 lacks the product. Adding recipe 2 after binding checks that the tag follows
        // later list changes.
        addRecipe("1", 6)
        tag()
        addRecipe("2", 4)
        waitForText("recette(s)")
        assertEquals(oneRecipe, texts())
        get<GroceriesListStore>().removeRecipe("2")
        // Removing recipe 2 leaves only recipe 1, so every text of the tag must go.
        assertTrue(waitUntil { texts().isEmpty() })
    }

    @Test
    fun tagTemplateReplacesTheRowAndOpensTheDetail() {
        start()
        addRecipe("3", 6)
        // Template.tagTemplate is global, so the finally block resets it to null for the tests
        // that follow.
        Template.tagTemplate = { recipes, goToDetail ->
            Text("Dans ${recipes.single().attributes!!.title}", Modifier.clickable { goToDetail(recipes.single()) })
        }
        try {
            tag()
            tap("Dans Boeuf bourguignon")
            assertEquals("Dans Boeuf bourguignon", texts().first())
            waitForText("Étapes")
            // The detail opened through the template's callback, and the default recette(s) row
            // never showed.
            assertTrue("recette(s)" !in texts())
        } finally {
            Template.tagTemplate = null
        }
    }
}
