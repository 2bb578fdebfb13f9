/*
 * Holds the screen's French labels as mutable strings that a host may replace.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.recipeDetails

object RecipeDetailsText {
    var steps = "Étapes"
    var prepTime = "Préparation"
    var cookTime = "Cuisson"
    var restingTime = "Repos"
    var checkBasketPreview = "Voir le détail"
    var addRecipe = "Ajouter les ingrédients"
    var moreInfo = "Plus d'infos"
}
