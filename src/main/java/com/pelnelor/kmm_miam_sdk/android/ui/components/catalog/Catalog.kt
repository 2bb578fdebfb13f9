/*
 * Hosts a Compose catalog screen inside a classic Android view, so it can sit in XML layouts. Each
 * instance creates its own CatalogViewModel and passes the categories from its uiState, with view
 * lambdas, to ManagementResourceState.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.catalog

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.AbstractComposeView
import com.pelnelor.kmmMiamCore.component.catalog.CatalogViewModel
import com.pelnelor.kmm_miam_sdk.android.ui.components.states.ManagementResourceState

class Catalog : AbstractComposeView {
    /**
     * JvmOverloads generates the one-, two- and three-argument constructors that XML inflation and
     * Java callers need.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * ViewModel
     */
    private val vmCatalog: CatalogViewModel = CatalogViewModel()

    @Composable
    override fun Content() {
        // collectAsState recomposes Content whenever uiState emits.
        val state by vmCatalog.uiState.collectAsState()

        // Display the latest state
        Box {
            Column {
                ManagementResourceState(
                    state.categories,
                    { categories ->
                        requireNotNull(categories)
                        // requireNotNull above throws IllegalArgumentException if this lambda gets
                        // null categories.
                        CatalogSuccessView(categories, state, context, vmCatalog)
                    },
                    catalogLoading,
                    { CatalogEmptyView() },
                    {},
                    {}
                )
            }
        }
    }
}
