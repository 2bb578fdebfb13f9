/*
 * Holds two nullable counts, total and found, for kotlinx serialization.
 */
package com.pelnelor.kmmMiamCore.miam_core.model

import kotlinx.serialization.Serializable

/**
 * Fields missing from input decode as 0, but explicit nulls stay null.
 */
@Serializable
data class BasketCompletion(
    val total: Int? = 0,
    val found: Int? = 0
)
