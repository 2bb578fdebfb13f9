/*
 * Shows a price in Compose through its own PricingViewModel. The constructor sends events to the
 * view model once, before any composition. content() then collects the view model's state and
 * picks a loaded, loading or empty view.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.price

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue

import com.pelnelor.kmmMiamCore.component.pricing.PricingContract
import com.pelnelor.kmmMiamCore.component.pricing.PricingViewModel
import com.pelnelor.kmm_miam_sdk.android.ui.components.states.ManagementResourceState

/**
 * The defaults of an empty string and -1 count as absent, so a recipe price is only asked for when
 * both the id and the guest number are given.
 */
class Price(
    val recipeId: String? = "",
    private val guestNumber: Int? = -1,
    val price: Double? = null,
    val isTotalPrice: Boolean = false
) {

    private var vmPrice: PricingViewModel = PricingViewModel()

    init {
        // For example, Price("r1", 4) sends OnSetRecipe and then OnPriceUpdate, while Price(price
        // = 3.5) sends SetDirectPrice and then OnPriceUpdate.
        if ((recipeId != "" && recipeId != null) && (guestNumber != null && guestNumber != -1)) {
            vmPrice.setEvent(
                PricingContract.Event.OnSetRecipe(
                    recipeId!!,
                    guestNumber!!
                )
            )
            vmPrice.setEvent(PricingContract.Event.OnPriceUpdate)
        } else {
            // With a null price no direct price is set, but OnPriceUpdate is still sent.
            price?.let { PricingContract.Event.SetDirectPrice(it) }?.let { vmPrice.setEvent(it) }
            vmPrice.setEvent(PricingContract.Event.OnPriceUpdate)
        }
    }

    @Composable
    fun content() {

        val state by vmPrice.uiState.collectAsState()

        Box {

            // The success view reads the integer and decimal parts from currentState rather than
            // from the pricing value it receives.
            ManagementResourceState(
                state.price,
                successView = { pricing ->
                    requireNotNull(pricing)
                    PriceView(
                        vmPrice.currentState.integerPart,
                        vmPrice.currentState.decimalPart,
                        isTotalPrice
                    )
                },
                loadingView = { PriceShimmer(isTotalPrice) },
                emptyView = { EmptyState() },
                {},
                {})
        }
    }

}
