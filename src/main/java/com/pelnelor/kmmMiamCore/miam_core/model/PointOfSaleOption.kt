/*
 * Serializable point-of-sale option; omitted fields decode as enabled true and an empty logo.
 */
package com.pelnelor.kmmMiamCore.miam_core.model

import kotlinx.serialization.Serializable

@Serializable
data class PointOfSaleOption(
    val enabled: Boolean? = true,
    val logo: String = "",
)
