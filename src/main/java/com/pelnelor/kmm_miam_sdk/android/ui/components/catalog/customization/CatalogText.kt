/*
 * Shared mutable French catalog strings; assigning a field replaces its default text.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.catalog.customization

object CatalogText {

    var headerTitle = "Idées repas en 1 clic"
    var favoriteButtonText = "Mes idées repas"
    var noRecipeFound = "Aucune idée repas trouvée"
}
