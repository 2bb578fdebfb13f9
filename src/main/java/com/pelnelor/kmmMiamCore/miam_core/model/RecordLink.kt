/*
 * Holds two strings, first and last, as an immutable serializable value with field-wise equality.
 */
package com.pelnelor.kmmMiamCore.miam_core.model

import kotlinx.serialization.Serializable

/**
 * The serialized field names default to the property names first and last.
 */
@Serializable
data class RecordLink(
    val first: String,
    val last: String
)
