/*
 * Lists the recipes that put one retailer product into the basket. The list is recomputed both
 * when the product id is set and on every basket emission. Each time, it keeps the non-deleted
 * entries whose selected item has that external id, gathers their recipe ids once each, and
 * fetches those recipes. goToDetail opens a recipe through a new RecipeViewModel on the same
 * router.
 */
package com.pelnelor.kmmMiamCore.component.basketTag

import com.pelnelor.kmmMiamCore.base.mvi.BaseViewModel
import com.pelnelor.kmmMiamCore.base.mvi.BasicUiState
import com.pelnelor.kmmMiamCore.base.mvi.BasketStore
import com.pelnelor.kmmMiamCore.component.basketTag.BasketTagContract.Effect
import com.pelnelor.kmmMiamCore.component.basketTag.BasketTagContract.Event
import com.pelnelor.kmmMiamCore.component.basketTag.BasketTagContract.State
import com.pelnelor.kmmMiamCore.component.recipe.RecipeContract
import com.pelnelor.kmmMiamCore.component.recipe.RecipeViewModel
import com.pelnelor.kmmMiamCore.component.router.RouterOutletViewModel
import com.pelnelor.kmmMiamCore.miam_core.data.datasource.RecipeDataSource
import com.pelnelor.kmmMiamCore.miam_core.model.Recipe
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** The basket's recipes whose selected products include one retailer product. */
class BasketTagViewModel(private val router: RouterOutletViewModel) : BaseViewModel<Event, State, Effect>(), KoinComponent {
    private val basketStore: BasketStore by inject()
    private val recipeDataSource: RecipeDataSource by inject()

    init {
        // Collects from construction on. updateRecipes ignores any emission that arrives before a
        // product id is set.
        launch { basketStore.basket.collect { updateRecipes() } }
    }

    override fun createInitialState() = State()

    override fun handleEvent(event: Event) {
        when (event) {
            is Event.SetRetailerProductId -> {
                setState { copy(retailerProductId = event.id) }
                updateRecipes()
            }
        }
    }

    fun goToDetail(recipe: Recipe) =
        RecipeViewModel(router).apply { setEvent(RecipeContract.Event.OnFetchRecipe(recipe.id)) }.goToDetail()

    private fun updateRecipes() {
        val productId = currentState.retailerProductId ?: return
        // Example: take product id 42. Entry A is active, has ext 42 and recipes 1 and 2. Entry B
        // is deleted, has ext 42 and recipe 3. Together they give recipe ids 1 and 2.
        val recipeIds = basketStore.basket.value?.relationships?.basketEntries?.data.orEmpty()
            .filter { it.attributes?.groceriesEntryStatus != "deleted" && it.selectedItem?.attributes?.extId == productId }
            .flatMap { it.attributes?.recipeIds.orEmpty() }
            .distinct()
        if (recipeIds.isEmpty()) return setState { copy(recipeList = BasicUiState.Empty) }
        launch {
            // Recipes that the data source returns as null are dropped. If none remain, the list
            // is Empty.
            val recipes = recipeIds.mapNotNull { recipeDataSource.getRecipeById(it.toString()) }
            setState { copy(recipeList = if (recipes.isEmpty()) BasicUiState.Empty else BasicUiState.Success(recipes)) }
        }
    }
}
