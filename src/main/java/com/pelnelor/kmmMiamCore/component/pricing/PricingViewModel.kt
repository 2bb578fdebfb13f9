/*
 * Turns either a direct price or the point of sale's price for a recipe into display state.
 * OnSetRecipe and SetDirectPrice only store their values, and nothing is shown until an
 * OnPriceUpdate follows. A direct price wins over a recipe whenever one is set. A recipe price
 * needs both a recipe id and the point of sale id from PointOfSaleStore, and it is fetched in a
 * coroutine.
 */
package com.pelnelor.kmmMiamCore.component.pricing

import com.pelnelor.kmmMiamCore.base.mvi.BaseViewModel
import com.pelnelor.kmmMiamCore.base.mvi.BasicUiState
import com.pelnelor.kmmMiamCore.base.mvi.PointOfSaleStore
import com.pelnelor.kmmMiamCore.component.pricing.PricingContract.Effect
import com.pelnelor.kmmMiamCore.component.pricing.PricingContract.Event
import com.pelnelor.kmmMiamCore.component.pricing.PricingContract.State
import com.pelnelor.kmmMiamCore.miam_core.data.datasource.PricingDataSource
import com.pelnelor.kmmMiamCore.miam_core.model.Pricing
import kotlin.math.roundToLong
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** A price given directly, or one guest's share of a recipe's price at the point of sale. */
class PricingViewModel : BaseViewModel<Event, State, Effect>(), KoinComponent {
    private val pricingDataSource: PricingDataSource by inject()
    private val pointOfSaleStore: PointOfSaleStore by inject()

    override fun createInitialState() = State()

    override fun handleEvent(event: Event) {
        when (event) {
            is Event.OnSetRecipe -> setState { copy(recipeId = event.recipeId) }
            is Event.SetDirectPrice -> setState { copy(directPrice = event.price) }
            is Event.OnPriceUpdate -> updatePrice()
        }
    }

    private fun updatePrice() {
        // A stored direct price is shown at once with no request, even when a recipe id is also
        // set.
        currentState.directPrice?.let { return showPrice(Pricing(it, 1)) }
        val recipeId = currentState.recipeId
        val posId = pointOfSaleStore.posId
        // Without a recipe or a point of sale there is nothing to price, so the state goes
        // straight to Empty and Loading is never shown.
        if (recipeId == null || posId == null) return setState { copy(price = BasicUiState.Empty) }
        setState { copy(price = BasicUiState.Loading) }
        launch {
            val pricing = pricingDataSource.getRecipePrice(recipeId, posId)
            // A null from the data source, such as an unknown recipe, leaves the state Empty
            // rather than stuck in Loading.
            if (pricing == null) setState { copy(price = BasicUiState.Empty) }
            else showPrice(pricing)
        }
    }

    private fun showPrice(pricing: Pricing) {
        // Rounding to whole cents before splitting keeps the two parts consistent: 12.5 gives 1250
        // cents, shown as "12" and "50"; 3.056 gives 306, shown as "3" and "06"; 9.999 gives 1000,
        // shown as "10" and "00".
        val cents = (pricing.pricePerServe * 100).roundToLong()
        setState {
            copy(
                price = BasicUiState.Success(pricing),
                integerPart = (cents / 100).toString(),
                decimalPart = (cents % 100).toString().padStart(2, '0')
            )
        }
    }
}
