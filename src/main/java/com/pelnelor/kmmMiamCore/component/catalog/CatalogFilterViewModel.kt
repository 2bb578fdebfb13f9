package com.pelnelor.kmmMiamCore.component.catalog

import com.pelnelor.kmmMiamCore.base.mvi.BaseViewModel
import com.pelnelor.kmmMiamCore.component.catalog.CatalogFilterContract.Effect
import com.pelnelor.kmmMiamCore.component.catalog.CatalogFilterContract.Event
import com.pelnelor.kmmMiamCore.component.catalog.CatalogFilterContract.State
import com.pelnelor.kmmMiamCore.miam_core.model.Recipe

/** The catalog's query: the chosen difficulties, the favourites flag and the searched text. */
class CatalogFilterViewModel : BaseViewModel<Event, State, Effect>() {

    val activeFilterCount: Int get() = currentState.difficulties.size

    override fun createInitialState() = State()

    override fun handleEvent(event: Event) {
        when (event) {
            is Event.ToggleDifficulty -> setState {
                copy(difficulties = if (event.difficulty in difficulties) difficulties - event.difficulty else difficulties + event.difficulty)
            }
            is Event.ClearFilter -> setState { copy(difficulties = emptyList()) }
            is Event.SetFavorite -> setState { copy(isFavorite = event.isFavorite) }
            is Event.SetSearchString -> setState { copy(searchString = event.searchString) }
        }
    }

    /** The recipes of one of the chosen difficulties (any, when none is chosen) whose title contains the searched text. */
    fun filter(recipes: List<Recipe>): List<Recipe> = recipes.filter { recipe ->
        (currentState.difficulties.isEmpty() || recipe.attributes?.difficulty in currentState.difficulties) &&
            recipe.attributes?.title.orEmpty().contains(currentState.searchString, ignoreCase = true)
    }
}
