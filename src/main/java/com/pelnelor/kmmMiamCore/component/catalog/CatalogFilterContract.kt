/*
 * Defines the catalog query. Difficulties are toggled in and out of a list or cleared together,
 * next to a favourites flag and a search text.
 */
package com.pelnelor.kmmMiamCore.component.catalog

object CatalogFilterContract {
    sealed class Event {
        data class ToggleDifficulty(val difficulty: Int) : Event()
        object ClearFilter : Event()
        data class SetFavorite(val isFavorite: Boolean) : Event()
        data class SetSearchString(val searchString: String) : Event()
    }

    data class State(
        val difficulties: List<Int> = emptyList(),
        val isFavorite: Boolean = false,
        val searchString: String = ""
    )

    sealed class Effect
}
