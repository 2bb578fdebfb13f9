/*
 * Serializable package settings whose subtitle stays null when the field is absent.
 */
package com.pelnelor.kmmMiamCore.miam_core.model

import kotlinx.serialization.Serializable

@Serializable
data class PackageSettings(
    var subtitle: String? = null
    )
