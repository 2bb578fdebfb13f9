/*
 * Builds basket preview lines from records: a recipe line groups the entries that serve it, and
 * the entry and item lines describe one entry or one candidate product. Prices are unit price
 * times quantity, with a missing quantity counting as 1 and a missing price as 0, formatted with
 * two decimals.
 */
package com.pelnelor.kmmMiamCore.miam_core.model

/** One line of the basket preview: a recipe with its entries, or one product of an entry. */
data class BasketPreviewLine(
    val id: String?,
    val record: BasketPreviewEntry,
    val title: String,
    val picture: String?,
    val bplDescription: List<String>,
    val price: String,
    val count: Int,
    val entries: LineEntries? = null
) {
    companion object {
        fun fromRecipe(recipe: Recipe, guests: Int, basketEntries: List<BasketEntry>): BasketPreviewLine {
            // Keeps only entries whose recipe-ids contain this recipe, so the recipe id must be
            // numeric text.
            val entries = basketEntries.filter { recipe.id.toInt() in it.attributes?.recipeIds.orEmpty() }
            // The partitions run in order, so each entry lands in one group only: deleted, then
            // often deleted, then found when a product is selected, else not found.
            val (removed, kept) = entries.partition { it.attributes?.groceriesEntryStatus == "deleted" }
            val (oftenDeleted, available) = kept.partition { it.attributes?.groceriesEntryStatus == "often_deleted" }
            val (found, notFound) = available.partition { it.selectedItem != null }
            return BasketPreviewLine(
                recipe.id, recipe, recipe.attributes?.title ?: "", recipe.attributes?.mediaUrl,
                listOf(recipe.attributes?.description ?: ""), formatPrice(found.sumOf { entryPrice(it) }), guests,
                LineEntries(found, notFound, oftenDeleted, removed)
            )
        }

        fun fromBasketEntry(entry: BasketEntry): BasketPreviewLine {
            val item = entry.selectedItem
            return BasketPreviewLine(
                entry.id, entry, entry.attributes?.name ?: "", item?.attributes?.image,
                listOfNotNull(item?.attributes?.name, item?.attributes?.brand), formatPrice(entryPrice(entry)),
                entry.attributes?.quantity ?: 1
            )
        }

        /**
         * Prices a candidate product at the entry's quantity, so the line shows what choosing it
         * would cost.
         */
        fun fromBasketEntryItem(entry: BasketEntry, item: BasketEntryItem): BasketPreviewLine {
            val quantity = entry.attributes?.quantity ?: 1
            return BasketPreviewLine(
                item.id, entry, item.attributes?.name ?: "", item.attributes?.image,
                listOfNotNull(item.attributes?.description, item.attributes?.brand),
                formatPrice((item.attributes?.unitPrice ?: 0.0) * quantity), quantity
            )
        }

        private fun entryPrice(entry: BasketEntry) =
            (entry.selectedItem?.attributes?.unitPrice ?: 0.0) * (entry.attributes?.quantity ?: 1)

        /**
         * Locale.ROOT always gives a dot as separator: 3.456 becomes "3.46".
         */
        private fun formatPrice(price: Double) = "%.2f".format(java.util.Locale.ROOT, price)
    }
}

/** A recipe line's entries, grouped as the preview shows them. */
data class LineEntries(
    val found: List<BasketEntry>,
    val notFound: List<BasketEntry>,
    val oftenDeleted: List<BasketEntry>,
    val removed: List<BasketEntry>
)
