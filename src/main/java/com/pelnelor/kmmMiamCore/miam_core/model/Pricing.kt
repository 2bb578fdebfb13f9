/*
 * Serializable price with a serving count, deriving the cost per serving.
 */
package com.pelnelor.kmmMiamCore.miam_core.model

import kotlinx.serialization.Serializable

@Serializable
data class Pricing(val price: Double, val serves: Int) {

    /**
     * Recomputed on every read and, having no backing field, not serialized; 12.0 over 4 serves
     * gives 3.0, while zero serves gives Infinity or NaN.
     */
    val pricePerServe: Double
        get() = price / serves

}
