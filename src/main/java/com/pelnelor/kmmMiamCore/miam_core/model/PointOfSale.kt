/*
 * Serializable point of sale; id and attributes have no defaults, so both must be present.
 */
package com.pelnelor.kmmMiamCore.miam_core.model

import kotlinx.serialization.Serializable

@Serializable
data class PointOfSale(
    val id: Int,
    val attributes: PointOfSaleAttributes
)
