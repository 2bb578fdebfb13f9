/*
 * Serializable settings with optional drive and delivery options, which are null when omitted,
 * plus a mobile_warning flag that defaults to false.
 */
package com.pelnelor.kmmMiamCore.miam_core.model

import kotlinx.serialization.Serializable

@Serializable
data class PointOfSaleSettings(
    val drive: PointOfSaleOption? = null,
    val delivery: PointOfSaleOption? = null,
    val mobile_warning: Boolean = false
)
