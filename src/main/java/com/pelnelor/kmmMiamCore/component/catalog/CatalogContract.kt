package com.pelnelor.kmmMiamCore.component.catalog

import com.pelnelor.kmmMiamCore.base.mvi.BasicUiState
import com.pelnelor.kmmMiamCore.miam_core.model.Package
import com.pelnelor.kmmMiamCore.miam_core.model.Recipe

object CatalogContract {
    sealed class Event {
        object ToggleFilter : Event()
        object ToggleSearch : Event()
        object GoToFavorite : Event()
        object GoToDefault : Event()
        data class GoToCategory(val category: Package) : Event()
    }

    /**
     * filter is the filter view model's state that the recipes were chosen with: a change of the
     * filter alone is a new state too, so the header's badge and favourites pill follow it.
     */
    data class State(
        val categories: BasicUiState<List<Package>> = BasicUiState.Idle,
        val content: CatalogContent = CatalogContent.DEFAULT,
        val catalogFilterVM: CatalogFilterViewModel,
        val filter: CatalogFilterContract.State = CatalogFilterContract.State(),
        val category: Package? = null,
        val recipes: BasicUiState<List<Recipe>> = BasicUiState.Idle,
        val isFilterOpen: Boolean = false
    )

    sealed class Effect
}
