/*
 * Turns an item-based span function into the index-based form a lazy grid asks for, by looking up
 * each index in items.
 */
package com.zenlemex.common_home.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

//列表跨度
class HomeTopListGridSpan(
    private val spans: (LazyGridItemSpanScope, Any?) -> GridItemSpan,
    private val items: List<Any?>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        // index must lie within items, or the list lookup throws.
        return spans(scope, items[index])
    }
}
