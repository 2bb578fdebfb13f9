/*
 * Default catalog slots: loading shows CatalogLoadingView, while the no-content slot renders
 * nothing.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.catalog

import androidx.compose.runtime.Composable

val catalogLoading: @Composable () -> Unit = { CatalogLoadingView() }

val catalogNoContent: @Composable () -> Unit = {}
