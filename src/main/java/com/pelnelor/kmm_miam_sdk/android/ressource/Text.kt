/*
 * Holds the French interface strings as mutable properties the host can replace.
 */
package com.pelnelor.kmm_miam_sdk.android.ressource

object Text {
    var currency = "€"
    var preGuests = "par personne"
    var noFavoriteYet = "Vous n'avez pas encore d'idée repas favorite"
    var goToCatalog = "Parcourir les idées repas"
}
