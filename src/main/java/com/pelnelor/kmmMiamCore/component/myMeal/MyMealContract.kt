/*
 * Defines the events and state of the my meal list. The lines start as Loading until the first
 * basket emission is handled.
 */
package com.pelnelor.kmmMiamCore.component.myMeal

import com.pelnelor.kmmMiamCore.base.mvi.BasicUiState
import com.pelnelor.kmmMiamCore.miam_core.model.BasketPreviewLine

object MyMealContract {
    sealed class Event {
        data class RemoveRecipe(val recipeId: String) : Event()
    }

    data class State(val lines: BasicUiState<List<BasketPreviewLine>> = BasicUiState.Loading)

    sealed class Effect
}
