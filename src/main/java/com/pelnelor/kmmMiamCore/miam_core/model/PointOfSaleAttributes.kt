/*
 * A point of sale's name, external id and supplier id, all optional.
 */
package com.pelnelor.kmmMiamCore.miam_core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PointOfSaleAttributes(
    val name: String? = null,
    @SerialName("ext-id") val extId: String? = null,
    @SerialName("supplier-id") val supplierId: Int? = null
)
