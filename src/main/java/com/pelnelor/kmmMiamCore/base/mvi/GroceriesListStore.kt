package com.pelnelor.kmmMiamCore.base.mvi

import com.pelnelor.kmmMiamCore.miam_core.data.datasource.GroceriesListDataSource
import com.pelnelor.kmmMiamCore.miam_core.model.GroceriesList
import com.pelnelor.kmmMiamCore.miam_core.model.RecipeInfos
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** The user's current groceries list: its recipes and their guest counts. */
class GroceriesListStore : KoinComponent, CoroutineScope by MainScope() {
    private val groceriesListDataSource: GroceriesListDataSource by inject()
    private val basketStore: BasketStore by inject()

    private val updates = Mutex()
    private val _groceriesList = MutableStateFlow<GroceriesList?>(null)
    val groceriesList: StateFlow<GroceriesList?> get() = _groceriesList

    suspend fun loadCurrent() {
        _groceriesList.value = groceriesListDataSource.getCurrent()
        basketStore.refresh()
    }

    fun guests(recipeId: String): Int? = groceriesList.value?.recipesInfos?.find { it.id.toString() == recipeId }?.guests

    /** Adds the recipe at the end, or changes its guest count in place when it is already in the list. */
    fun setRecipeGuests(recipeId: String, guests: Int) = update { infos ->
        val recipe = RecipeInfos(recipeId.toInt(), guests)
        if (infos.none { it.id == recipe.id }) infos + recipe else infos.map { if (it.id == recipe.id) recipe else it }
    }

    fun removeRecipe(recipeId: String) = update { infos -> infos.filter { it.id.toString() != recipeId } }

    /** One change at a time, each on the list the previous one left. */
    private fun update(change: (List<RecipeInfos>) -> List<RecipeInfos>) = launch {
        updates.withLock {
            val list = groceriesList.value ?: return@launch
            groceriesListDataSource.updateGroceriesList(list.withRecipesInfos(change(list.recipesInfos)))?.let {
                _groceriesList.value = it
                basketStore.refresh()
            }
        }
    }
}
