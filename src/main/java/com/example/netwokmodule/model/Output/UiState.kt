/*
 * Models three UI states. Loading and Error use Nothing, so covariance lets them stand for any
 * UiState<T>.
 */
package com.example.netwokmodule.model.Output

sealed class UiState<out T> {
    object Loading : UiState<Nothing>()
    data class Success<T>(val data: T) : UiState<T>()
    data class Error(val message: String, val code: Int? = null) : UiState<Nothing>()
}
