/*
 * Picks one view for a BasicUiState inside a Box that centres it. Success data goes to
 * successView, Error goes to this package's Error view with onTryAgain, Loading goes to
 * loadingView, and Empty goes to emptyView or to the default Empty view.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.states

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.pelnelor.kmmMiamCore.base.mvi.BasicUiState

@Composable
internal fun <T> ManagementResourceState(
    resourceState: BasicUiState<T>,
    successView: @Composable (T) -> Unit,
    loadingView: @Composable () -> Unit,
    emptyView: (@Composable () -> Unit)? = null,
    onTryAgain: () -> Unit,
    onCheckAgain: () -> Unit,
    modifier: Modifier = Modifier
) {
    Box(contentAlignment = Alignment.Center) {
        // Exactly one view is shown per state; Idle draws nothing, so the Box stays empty until
        // another state arrives.
        when (resourceState) {
            is BasicUiState.Success -> {
                // The loaded value reaches successView as its only argument.
                successView(resourceState.data)
            }
            is BasicUiState.Error -> {
                // This is the Error composable from this package, not the state class. It receives
                // only onTryAgain.
                Error(
                    onTryAgain = onTryAgain
                )
            }
            BasicUiState.Loading -> {
                loadingView()
            }
            BasicUiState.Idle -> {}
            is BasicUiState.Empty -> if (emptyView != null) {
                emptyView()
            } else {
                // Without a custom emptyView, the default Empty view is shown, and it gets
                // onCheckAgain rather than onTryAgain.
                Empty(onCheckAgain = onCheckAgain)
            }
        }
    }
}
