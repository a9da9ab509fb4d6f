/*
 * Page states: loading, loaded with an emptiness flag, or failed with its cause.
 */
package com.zenlemex.common.model

/**
 * 页面状态.<br></br>
 * 页面状态..
 */
sealed class PageState {
    object Loading : PageState()

    data class Success(
        val isEmpty: Boolean
    ) : PageState()

    data class Error(val exception: Throwable) : PageState()
}
