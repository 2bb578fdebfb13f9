/*
 * Builds one preview line per recipe of the groceries list each time BasketStore emits a basket.
 * Each recipe is fetched once and then cached. Removing a recipe goes to GroceriesListStore, whose
 * update refreshes the basket, and that emission rebuilds the lines here.
 */
package com.pelnelor.kmmMiamCore.component.myMeal

import com.pelnelor.kmmMiamCore.base.mvi.BaseViewModel
import com.pelnelor.kmmMiamCore.base.mvi.BasicUiState
import com.pelnelor.kmmMiamCore.base.mvi.BasketStore
import com.pelnelor.kmmMiamCore.base.mvi.GroceriesListStore
import com.pelnelor.kmmMiamCore.component.myMeal.MyMealContract.Effect
import com.pelnelor.kmmMiamCore.component.myMeal.MyMealContract.Event
import com.pelnelor.kmmMiamCore.component.myMeal.MyMealContract.State
import com.pelnelor.kmmMiamCore.miam_core.data.datasource.RecipeDataSource
import com.pelnelor.kmmMiamCore.miam_core.model.Basket
import com.pelnelor.kmmMiamCore.miam_core.model.BasketPreviewLine
import com.pelnelor.kmmMiamCore.miam_core.model.Recipe
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** The basket's recipes, one preview line each, rebuilt whenever the basket changes. */
class MyMealViewModel : BaseViewModel<Event, State, Effect>(), KoinComponent {
    private val basketStore: BasketStore by inject()
    private val groceriesListStore: GroceriesListStore by inject()
    private val recipeDataSource: RecipeDataSource by inject()
    /**
     * Recipes are cached by id for the view model's life, so a rebuild fetches only recipes not
     * seen before. A failed fetch is not stored and is tried again on the next emission.
     */
    private val recipes = mutableMapOf<String, Recipe>()

    init {
        launch { basketStore.basket.collect { updateLines(it) } }
    }

    override fun createInitialState() = State()

    override fun handleEvent(event: Event) {
        when (event) {
            is Event.RemoveRecipe -> groceriesListStore.removeRecipe(event.recipeId)
        }
    }

    private suspend fun updateLines(basket: Basket?) {
        // Lines follow the groceries list's recipe order and guest counts, read when the basket
        // arrives.
        val infos = groceriesListStore.groceriesList.value?.recipesInfos.orEmpty()
        // The list is Empty when there is no basket or the list has no recipes, even if the basket
        // holds entries.
        if (basket == null || infos.isEmpty()) return setState { copy(lines = BasicUiState.Empty) }
        val entries = basket.relationships?.basketEntries?.data.orEmpty()
        // A recipe that can't be fetched is dropped, so there can be fewer lines than recipes.
        val lines = infos.mapNotNull { info ->
            val id = info.id.toString()
            (recipes[id] ?: recipeDataSource.getRecipeById(id)?.also { recipes[id] = it })
                ?.let { BasketPreviewLine.fromRecipe(it, info.guests, entries) }
        }
        // The result is Success even if every recipe was dropped, which gives an empty list.
        setState { copy(lines = BasicUiState.Success(lines)) }
    }
}
