/*
 * Holds one reusable composable lambda that draws the news screen's app bar with its title.
 */
package com.zenlemex.common_news.ui

import androidx.compose.runtime.Composable

import com.zenlemex.common.compose.MyAppBar

@Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")
object ComposableSingletonsNewsScreenKt {
    @JvmField
    var topBar: @Composable () -> Unit = {
        MyAppBar("消息")
    }
}
