/*
 * Suspends the caller until pagerState finishes its animated scroll to the requested page.
 */
package com.zenlemex.common_home.ui

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

@OptIn(ExperimentalPagerApi::class)
suspend fun scrollProcessToPage(pagerState: PagerState, page: Int) =
    pagerState.animateScrollToPage(page)
