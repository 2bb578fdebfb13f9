/*
 * Draws the result-page loading state from Template's override when one is set.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.catalog

import androidx.compose.runtime.Composable
import com.pelnelor.kmm_miam_sdk.android.theme.Template

/**
 * Falls back to CatalogLoadingPage only when the template is null, since invoke() returns a
 * non-null Unit.
 */
val catalogResultPageLoading: @Composable () -> Unit = {
    Template.catalogResultPageLoadingTemplate?.invoke() ?: CatalogLoadingPage()
}
