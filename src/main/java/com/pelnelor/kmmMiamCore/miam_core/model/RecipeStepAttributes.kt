/*
 * Step attributes are read from the JSON keys "step-number", which is required because it has no
 * default, and "description", which is optional.
 */
package com.pelnelor.kmmMiamCore.miam_core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RecipeStepAttributes(
    @SerialName("step-number") val stepNumber: Int,
    @SerialName("description") val stepDescription: String? = null
) : Attributes
