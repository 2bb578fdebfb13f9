/*
 * Serializable record of a supplier notification: token and status are required, while price may
 * be null.
 */
package com.pelnelor.kmmMiamCore.miam_core.model

import kotlinx.serialization.Serializable

@Serializable
data class SupplierNotificationWrapper(
    val token: String,
    val status: String,
    val price: String?,
)
