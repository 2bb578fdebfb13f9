package com.pelnelor.kmm_miam_sdk.android.ui.components.catalog

import androidx.compose.runtime.Composable

val catalogHeaderLambda1: @Composable () -> Unit = { LazyColumnFullWidth { CatalogHeaderView() } }

/**
 * This and the next four lambdas draw nothing when their DrawnCatalogTemplate slot is null, so
 * callers can always invoke them without a check.
 */
val catalogHeaderLambda2: @Composable () -> Unit = {
    DrawnCatalogTemplate.catalogHeaderFilterChipsView?.also { theFun ->
        theFun.invoke()
    }
}

val catalogHeaderLambda3: @Composable () -> Unit = {
    DrawnCatalogTemplate.catalogHeaderFilterChipsItemView?.also { theFun ->
        theFun.invoke()
    }
}

val catalogHeaderLambda4: @Composable () -> Unit = {
    DrawnCatalogTemplate.catalogHeaderFilterChipsTextView?.also { theFun ->
        theFun.invoke()
    }
}

val catalogHeaderLambda5: @Composable () -> Unit = {
    DrawnCatalogTemplate.catalogHeaderFilterChipsSortView?.also { theFun ->
        theFun.invoke()
    }
}

val catalogHeaderLambda6: @Composable () -> Unit = {
    DrawnCatalogTemplate.catalogHeaderFilterChipsSortItemView?.also { theFun ->
        theFun.invoke()
    }
}
