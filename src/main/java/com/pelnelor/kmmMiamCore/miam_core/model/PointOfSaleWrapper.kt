/*
 * Serializable envelope holding one PointOfSale under a data key.
 */
package com.pelnelor.kmmMiamCore.miam_core.model

import kotlinx.serialization.Serializable

@Serializable
data class PointOfSaleWrapper(val data: PointOfSale)
