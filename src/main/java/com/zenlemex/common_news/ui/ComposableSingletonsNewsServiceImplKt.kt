/*
 * Stores NewsScreen as one composable lambda that other code can render as content.
 */
package com.zenlemex.common_news.ui

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")
object ComposableSingletonsNewsServiceImplKt {
    @JvmField
    var newsScreen: @Composable () -> Unit = {
        NewsScreen()
    }
}
