/*
 * Holds optional composable layouts the host can assign for parts of the catalog, recipe detail
 * and basket preview screens. Each slot's parameters are the data and callbacks that part needs,
 * so a replacement draws from the same inputs and reports user actions only through the lambdas it
 * is given.
 */
package com.pelnelor.kmm_miam_sdk.android.theme

import android.content.Context
import androidx.compose.runtime.Composable
import com.pelnelor.kmmMiamCore.component.recipe.RecipeViewModel
import com.pelnelor.kmmMiamCore.miam_core.model.BasketPreviewLine
import com.pelnelor.kmmMiamCore.miam_core.model.Package
import com.pelnelor.kmmMiamCore.miam_core.model.Recipe
import com.pelnelor.kmmMiamCore.miam_core.model.RecipeStep

/**
 * Host-provided layouts; a null slot keeps the default layout.
 */
object Template {
    /**
     * pricePerGuest arrives as a ready-made string, so a template shows it as given and does no
     * price formatting of its own.
     */
    var basketPreviewRecipeLineTemplate: (@Composable (recipeName: String, description: String, pricePerGuest: String, guests: Int, onSelect: () -> Unit, onIncrease: () -> Unit, onDecrease: () -> Unit) -> Unit)? = null
    var catalogCategoryTemplate: (@Composable (context: Context, category: Package, recipeIds: List<String>, goToCategoryPage: (Package) -> Unit) -> Unit)? = null
    /**
     * activeFilterCount is a function rather than an Int, so the header reads the count at the
     * moment it calls it.
     */
    var catalogHeader: (@Composable (openFilter: () -> Unit, openSearch: () -> Unit, goToFavorite: () -> Unit, goToBack: () -> Unit, activeFilterCount: () -> Int) -> Unit)? = null
    var catalogResultPageLoadingTemplate: (@Composable () -> Unit)? = null
    var currentProductTemplate: (@Composable (line: BasketPreviewLine) -> Unit)? = null
    var productOptionListTemplate: (@Composable (lines: List<BasketPreviewLine>, choose: (Int) -> Unit) -> Unit)? = null
    var myMealLoaderTemplate: (@Composable () -> Unit)? = null
    var recipeLoaderTemplate: (@Composable () -> Unit)? = null
    var recipeDetailFooterTemplate: (@Composable (recipe: Recipe, vmRecipe: RecipeViewModel, goToBasket: () -> Unit, buy: () -> Unit) -> Unit)? = null
    var recipeDetailHeaderTemplate: (@Composable (close: () -> Unit, recipe: Recipe) -> Unit)? = null
    var recipeDetailInfosTemplate: (@Composable (close: () -> Unit, recipe: Recipe) -> Unit)? = null
    var recipeDetailIngredientTemplate: (@Composable (recipe: Recipe, vmRecipe: RecipeViewModel) -> Unit)? = null
    var recipeDetailStepsTemplate: (@Composable (steps: List<RecipeStep>, vmRecipe: RecipeViewModel) -> Unit)? = null
    var tagTemplate: (@Composable (recipes: List<Recipe>, goToDetail: (Recipe) -> Unit) -> Unit)? = null
}
