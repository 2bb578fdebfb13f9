/*
 * The stage of a loaded value: not started, loading, empty result, data, or failure with an
 * optional message.
 */
package com.pelnelor.kmmMiamCore.base.mvi

sealed class BasicUiState<out T> {
    object Idle : BasicUiState<Nothing>()
    object Loading : BasicUiState<Nothing>()
    object Empty : BasicUiState<Nothing>()
    data class Success<T>(val data: T) : BasicUiState<T>()
    data class Error(val message: String? = null) : BasicUiState<Nothing>()
}
