/*
 * Serializable pair of a recipe id and its guest count.
 */
package com.pelnelor.kmmMiamCore.miam_core.model

import kotlinx.serialization.Serializable

@Serializable
data class RecipeInfos(
    val id: Int,
    var guests: Int
) {
}
