/*
 * Drives the Catalog screen over the stubbed suppliers and finds recipes by their titles in the
 * ALL set. The tests cover browsing packages, a category page, the empty favourites page, liking
 * from a card, search, difficulty filters, a supplier with no active package, and a host-set
 * header title. Navigation goes through the header's clickables by index, so the tests depend on
 * the header's icon order.
 */
package com.pelnelor.kmm_miam_sdk.android

import androidx.compose.ui.semantics.SemanticsActions
import com.pelnelor.example.click
import com.pelnelor.example.clickDescribed
import com.pelnelor.example.nodes
import com.pelnelor.example.texts
import com.pelnelor.example.type
import com.pelnelor.example.waitUntil
import com.pelnelor.kmm_miam_sdk.android.ui.components.catalog.Catalog
import com.pelnelor.kmm_miam_sdk.android.ui.components.catalog.customization.CatalogText
import com.pelnelor.kmm_miam_sdk.android.ui.components.favoritePage.FavoritePageText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.robolectric.annotation.Config

/** Wide enough that each category's row composes all its cards. */
@Config(qualifiers = "w1200dp-h1800dp")
class CatalogTest : HostTest() {
    /**
     * Starts with the given supplier, 1 by default, then shows a new Catalog on the test activity.
     */
    private fun catalog(supplierId: Int = 1) {
        start(supplierId)
        show(Catalog(activity))
    }

    /** Waits until the recipe titles shown are [titles], in order. */
    private fun shows(vararg titles: String) {
        // Keeps only known recipe titles, so the cards' order is compared while other labels are
        // ignored. On timeout, the test fails showing both lists.
        if (!waitUntil { activity.texts().filter { it in ALL } == titles.toList() }) fail("expected ${titles.toList()} in ${activity.texts()}")
    }

    /** Clicks the [n]th clickable of the screen: the header's icons come first. */
    private fun header(n: Int) = activity.nodes().filter { SemanticsActions.OnClick in it.config }[n]
        .config[SemanticsActions.OnClick].action!!.invoke()

    private fun backOnCategories() {
        // Clickable 0 is the back control on the category, search and favourites pages; back must
        // restore all six titles and the header title.
        header(0)
        shows(*ALL)
        waitForText(CatalogText.headerTitle)
    }

    @Test
    fun browseShowsHeaderAndEachActivePackageWithItsCards() {
        catalog()
        shows(*ALL)
        val texts = activity.texts()
        // These are the texts before the first card: the header title, the favourites button, the
        // first package's two texts and its Tout voir link.
        assertEquals(listOf(CatalogText.headerTitle, CatalogText.favoriteButtonText, "Les classiques du bistrot",
            "Des plats mijotés comme à la maison", "Tout voir"), texts.takeWhile { it != "Quiche lorraine" })
        assertEquals(listOf("L'heure du goûter", "Crêpes et douceurs", "Tout voir"),
            texts.dropWhile { it != "L'heure du goûter" }.takeWhile { it != "Crêpes" })
        // Each of the six recipes has its own add-ingredients button.
        assertEquals(6, texts.count { it == "Ajouter les ingrédients" })
    }

    @Test
    fun categoryPageShowsItsRecipesAndBackReturns() {
        catalog()
        shows(*ALL)
        // The second Tout voir belongs to the second package, whose three recipes the page must
        // show.
        activity.click(1) { it == "Tout voir" }
        shows("Crêpes", "Mousse au chocolat", "Croque-monsieur")
        // The category page replaces the catalog header.
        assertFalse(CatalogText.headerTitle in activity.texts())
        backOnCategories()
    }

    @Test
    fun noFavouriteShowsTheEmptyPageAndItsButtonReturns() {
        catalog()
        shows(*ALL)
        activity.click(CatalogText.favoriteButtonText)
        waitForText(FavoritePageText.noFavoriteYet)
        // back, search and filter, then the page's button: no way to favourites while they show
        assertEquals(4, activity.nodes().count { SemanticsActions.OnClick in it.config })
        // The page's own button returns to the full catalog.
        activity.click(FavoritePageText.goToCatalog)
        shows(*ALL)
    }

    @Test
    fun aRecipeLikedOnItsCardIsAFavourite() {
        catalog()
        shows(*ALL)
        // The first favourite icon is on Quiche lorraine's card. The stub must record the like
        // before favourites are opened.
        activity.clickDescribed("favorite")
        assertTrue(waitUntil { stub.likes(USER).isNotEmpty() })
        activity.click(CatalogText.favoriteButtonText)
        shows("Quiche lorraine")
    }

    @Test
    fun searchMatchesTitlesInAnyCaseAndBackReturns() {
        catalog()
        shows(*ALL)
        // Clickable 0 on the categories screen opens search.
        header(0)
        activity.type("OU")
        // Each expected title contains ou in lower case, so upper-case input must still match.
        shows("Soupe à l'oignon gratinée", "Boeuf bourguignon", "Mousse au chocolat")
        activity.type("zzz")
        // No title contains zzz, so only the no-recipe text shows.
        waitForText(CatalogText.noRecipeFound)
        shows()
        backOnCategories()
    }

    @Test
    fun filterNarrowsByDifficultyCountsInTheBadgeAndClears() {
        catalog()
        shows(*ALL)
        // Clickable 1 opens the filter, with three difficulty choices followed by the option to
        // clear them.
        header(1)
        waitForText("Retirer les filtres")
        assertEquals(listOf("Facile", "Moyen", "Difficile", "Retirer les filtres"),
            activity.texts().takeWhile { it != "Les classiques du bistrot" }.takeLast(4))
        activity.click("Difficile")
        shows("Boeuf bourguignon")
        waitForText("1")
        activity.click("Moyen")
        // Adding Moyen widens the results rather than narrowing them, and the badge counts two
        // selected filters.
        shows("Quiche lorraine", "Boeuf bourguignon", "Mousse au chocolat")
        waitForText("2")
        activity.click("Retirer les filtres")
        shows(*ALL)
        // Clearing the filters removes the badge count.
        assertFalse("2" in activity.texts())
    }

    @Test
    fun supplierWithoutActivePackageShowsTheEmptyState() {
        // Supplier 2 has no active package, so the empty text shows and no Tout voir link does.
        catalog(supplierId = 2)
        waitForText(CatalogText.noRecipeFound)
        assertFalse("Tout voir" in activity.texts())
    }

    @Test
    fun headerTitleSetByTheHostShows() {
        // CatalogText.headerTitle is global, so the default is restored in finally for the tests
        // that follow.
        val default = CatalogText.headerTitle
        CatalogText.headerTitle = "Nos recettes de saison"
        try {
            catalog()
            waitForText("Nos recettes de saison")
        } finally {
            CatalogText.headerTitle = default
        }
    }

    companion object {
        /**
         * These are all the stubbed recipe titles, in the order the categories show them.
         */
        val ALL = arrayOf("Quiche lorraine", "Soupe à l'oignon gratinée", "Boeuf bourguignon",
            "Crêpes", "Mousse au chocolat", "Croque-monsieur")
    }
}
