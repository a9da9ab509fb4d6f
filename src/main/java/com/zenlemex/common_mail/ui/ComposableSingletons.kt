/*
 * Provides one shared composable lambda that draws a scaling swipe-refresh indicator with an arrow
 * and white content, taking the refresh state and trigger distance from the caller.
 */
package com.zenlemex.common_mail.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.zenlemex.common.theme.themeColor
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.SwipeRefreshState

/**
 * As an object member the lambda is created once, so it keeps the same identity on every
 * recomposition.
 */
internal object ComposableSingletons {
    // Pull-to-refresh indicator in the theme colour
    internal val refreshIndicator: @Composable (SwipeRefreshState, Dp) -> Unit =
        { state, refreshTriggerDistance ->
            SwipeRefreshIndicator(
                state = state,
                refreshTriggerDistance = refreshTriggerDistance,
                scale = true,
                arrowEnabled = true,
                backgroundColor = themeColor,
                contentColor = Color.White,
                largeIndication = false,
                elevation = 16.dp,
            )
        }
}
