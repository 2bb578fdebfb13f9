package com.pelnelor.kmm_miam_sdk.android.ui.components.catalog

import androidx.compose.runtime.Composable

val catalogLambda1: @Composable () -> Unit = { CatalogLoadingView() }

/**
 * An empty composable; invoking it emits no UI.
 */
val catalogLambda2: @Composable () -> Unit = {}
