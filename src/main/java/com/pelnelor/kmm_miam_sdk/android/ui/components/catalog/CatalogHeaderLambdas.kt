/*
 * Holds composable lambdas for the catalog header. The first places CatalogHeader, fed the given
 * state and view model, inside LazyColumnFullWidth. Each of the rest reads one nullable view slot
 * from DrawnCatalogTemplate and invokes it.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.catalog

import androidx.compose.runtime.Composable
import com.pelnelor.kmmMiamCore.component.catalog.CatalogContract
import com.pelnelor.kmmMiamCore.component.catalog.CatalogViewModel

val catalogHeaderInLazyColumn: @Composable (CatalogContract.State, CatalogViewModel) -> Unit = { state, vm -> LazyColumnFullWidth { CatalogHeader(state, vm) } }

/**
 * When the slot is null, also is skipped and the lambda draws nothing. The four lambdas below
 * follow the same pattern with their own slot.
 */
val catalogHeaderFilterChips: @Composable () -> Unit = {
    DrawnCatalogTemplate.catalogHeaderFilterChipsView?.also { theFun ->
        theFun.invoke()
    }
}

val catalogHeaderFilterChipsItem: @Composable () -> Unit = {
    DrawnCatalogTemplate.catalogHeaderFilterChipsItemView?.also { theFun ->
        theFun.invoke()
    }
}

val catalogHeaderFilterChipsText: @Composable () -> Unit = {
    DrawnCatalogTemplate.catalogHeaderFilterChipsTextView?.also { theFun ->
        theFun.invoke()
    }
}

val catalogHeaderFilterChipsSort: @Composable () -> Unit = {
    DrawnCatalogTemplate.catalogHeaderFilterChipsSortView?.also { theFun ->
        theFun.invoke()
    }
}

val catalogHeaderFilterChipsSortItem: @Composable () -> Unit = {
    DrawnCatalogTemplate.catalogHeaderFilterChipsSortItemView?.also { theFun ->
        theFun.invoke()
    }
}
