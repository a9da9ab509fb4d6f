/*
 * Suspends while the given pager state animates to page, so it must run in a coroutine.
 */
package com.zenlemex.common_home.ui

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

@OptIn(ExperimentalPagerApi::class)
suspend fun scrollBottomListToPage(state: PagerState, page: Int) =
    state.animateScrollToPage(page)
