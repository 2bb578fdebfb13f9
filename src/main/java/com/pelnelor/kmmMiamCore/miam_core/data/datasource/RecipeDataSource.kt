/*
 * Reads recipes, whose included names the relationships to embed, and reads, creates and updates
 * recipe likes, with null results meaning no record came back.
 */
package com.pelnelor.kmmMiamCore.miam_core.data.datasource

import com.pelnelor.kmmMiamCore.miam_core.model.Recipe
import com.pelnelor.kmmMiamCore.miam_core.model.RecipeLike

interface RecipeDataSource {
    /**
     * Null when no recipe has this id.
     */
    suspend fun getRecipeById(id: String, included: List<String> = emptyList()): Recipe?
    suspend fun getRecipeLikes(recipeId: String? = null): List<RecipeLike>
    suspend fun createRecipeLike(recipeLike: RecipeLike): RecipeLike?
    suspend fun updateRecipeLike(recipeLike: RecipeLike): RecipeLike?
}
