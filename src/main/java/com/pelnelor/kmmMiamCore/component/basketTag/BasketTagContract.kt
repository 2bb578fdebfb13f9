/*
 * Defines the state of a basket tag: the retailer product it is shown for, and the recipes whose
 * basket entries selected it.
 */
package com.pelnelor.kmmMiamCore.component.basketTag

import com.pelnelor.kmmMiamCore.base.mvi.BasicUiState
import com.pelnelor.kmmMiamCore.miam_core.model.Recipe

object BasketTagContract {
    sealed class Event {
        data class SetRetailerProductId(val id: String) : Event()
    }

    data class State(
        val recipeList: BasicUiState<List<Recipe>> = BasicUiState.Idle,
        val retailerProductId: String? = null
    )

    sealed class Effect
}
