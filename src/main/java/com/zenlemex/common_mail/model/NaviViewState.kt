/*
 * Holds list screen state: the items, a mutable page state and the scroll position.
 */
package com.zenlemex.common_mail.model

import androidx.compose.foundation.lazy.LazyListState
import com.zenlemex.common.model.PageState

data class NaviViewState<T>(
    val dataList: List<T> = listOf(),
    var pageState: PageState = PageState.Loading,
    val listState: LazyListState = LazyListState()
) {
    /**
     * Computed once at construction, and copy() recomputes it for a new list.
     */
    val size = dataList.size
}
