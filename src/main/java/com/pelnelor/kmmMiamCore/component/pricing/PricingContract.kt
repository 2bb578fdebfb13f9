/*
 * Events and state for a price display: a recipe id or a direct price goes in, and the state
 * carries the price's load status plus its whole units and cents as separate strings.
 */
package com.pelnelor.kmmMiamCore.component.pricing

import com.pelnelor.kmmMiamCore.base.mvi.BasicUiState
import com.pelnelor.kmmMiamCore.miam_core.model.Pricing

object PricingContract {
    sealed class Event {
        data class OnSetRecipe(val recipeId: String, val guests: Int) : Event()
        object OnPriceUpdate : Event()
        data class SetDirectPrice(val price: Double) : Event()
    }

    data class State(
        val price: BasicUiState<Pricing> = BasicUiState.Idle,
        val recipeId: String? = null,
        val directPrice: Double? = null,
        val integerPart: String = "",
        val decimalPart: String = ""
    )

    sealed class Effect
}
