/*
 * Events and state for one recipe card: fetching, adding to the groceries list, liking, the step
 * being shown and the guest count used when adding.
 */
package com.pelnelor.kmmMiamCore.component.recipe

import com.pelnelor.kmmMiamCore.base.mvi.BasicUiState
import com.pelnelor.kmmMiamCore.miam_core.model.Recipe

object RecipeContract {
    sealed class Event {
        data class OnFetchRecipe(val recipeId: String) : Event()
        object OnAddRecipe : Event()
        object OnToggleLike : Event()
        data class SetActiveStep(val step: Int) : Event()
    }

    data class State(
        val recipeState: BasicUiState<Recipe> = BasicUiState.Idle,
        val activeStep: Int = 0,
        val likeIsEnable: Boolean = false,
        val isLiked: Boolean = false,
        val isInCart: Boolean = false,
        val guest: Int = 4
    )

    sealed class Effect
}
