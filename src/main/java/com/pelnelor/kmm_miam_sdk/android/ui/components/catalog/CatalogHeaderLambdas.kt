package com.pelnelor.kmm_miam_sdk.android.ui.components.catalog

import androidx.compose.runtime.Composable
import com.pelnelor.kmmMiamCore.component.catalog.CatalogContract
import com.pelnelor.kmmMiamCore.component.catalog.CatalogViewModel

val catalogHeaderLambda1: @Composable (CatalogContract.State, CatalogViewModel) -> Unit = { state, vm -> LazyColumnFullWidth { CatalogHeader(state, vm) } }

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
