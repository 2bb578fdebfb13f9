/*
 * Serializable envelope holding a list of PointOfSale under a data key.
 */
package com.pelnelor.kmmMiamCore.miam_core.model

import kotlinx.serialization.Serializable

@Serializable
data class PointOfSales(val data: List<PointOfSale>)
