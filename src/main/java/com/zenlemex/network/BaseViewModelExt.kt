/*
 * Coroutine helpers for view models. Each launches the given suspend call in viewModelScope and
 * sends the outcome to one of two callbacks, so a screen only supplies what to do on success and
 * on error.
 */
package com.zenlemex.network

import androidx.lifecycle.viewModelScope
import com.sun.base.network.base.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs block in the view model's scope. A successful envelope hands its data to success; any other
 * envelope hands error an AppException with its code and message; a throwable reaches error
 * through ExceptionHandle.
 */
fun <T> BaseViewModel.request(
    block: suspend () -> BaseResponse<T>,
    success: (T) -> Unit,
    error: (AppException) -> Unit
): Job = viewModelScope.launch {
    runCatching { block() }
        .onSuccess {
            // The callbacks run inside onSuccess, outside runCatching, so an exception thrown by
            // success or error is not caught here. They run on the scope's main dispatcher.
            if (it.isSuccess()) success(it.getResponseData())
            else error(AppException(it.getResponseCode(), it.getResponseMsg()))
        }
        .onFailure { error(ExceptionHandle.handleException(it)) }
}

/**
 * Like request, but hands success the result as it is, for answers without an envelope.
 */
fun <T> BaseViewModel.requestNoCheck(
    block: suspend () -> T,
    success: (T) -> Unit,
    error: (AppException) -> Unit
): Job = viewModelScope.launch {
    runCatching { block() }
        .onSuccess { success(it) }
        .onFailure { error(ExceptionHandle.handleException(it)) }
}
