/*
 * Declares a suspending price lookup for a recipe at a point of sale, returning a nullable result.
 */
package com.pelnelor.kmmMiamCore.miam_core.data.datasource

import com.pelnelor.kmmMiamCore.miam_core.model.Pricing

interface PricingDataSource {
    suspend fun getRecipePrice(idRecipe: String, idPos:Int): Pricing?
}
