/*
 * Serializable envelope that nests a single Supplier value under a field named data.
 */
package com.pelnelor.kmmMiamCore.miam_core.model

import kotlinx.serialization.Serializable

@Serializable
data class SupplierWrapper(
    val data: Supplier,
)
