/*
 * Serializable supplier that pairs a required integer id with its nested attributes.
 */
package com.pelnelor.kmmMiamCore.miam_core.model

import kotlinx.serialization.Serializable

@Serializable
data class Supplier(
    val id: Int,
    val attributes: SupplierAttributes
)
