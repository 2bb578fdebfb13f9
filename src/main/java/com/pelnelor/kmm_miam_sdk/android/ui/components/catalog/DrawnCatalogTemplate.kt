/*
 * Optional composable overrides for parts of the catalog header's filter chips; each starts as
 * null and can be set from outside.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.catalog

import androidx.compose.runtime.Composable

object DrawnCatalogTemplate {
    var catalogHeaderFilterChipsView: (@Composable () -> Unit)? = null
    var catalogHeaderFilterChipsItemView: (@Composable () -> Unit)? = null
    var catalogHeaderFilterChipsTextView: (@Composable () -> Unit)? = null
    var catalogHeaderFilterChipsSortView: (@Composable () -> Unit)? = null
    var catalogHeaderFilterChipsSortItemView: (@Composable () -> Unit)? = null
}
