/*
 * Serializable supplier details; description and logo default to null when absent, while name has
 * no default.
 */
package com.pelnelor.kmmMiamCore.miam_core.model

import kotlinx.serialization.Serializable

@Serializable
data class SupplierAttributes(
    val name: String?,
    val description: String? = null,
    val logo: String? = null
)
