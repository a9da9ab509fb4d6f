/*
 * Holds composable lambdas as values of a singleton object for the admin home screen: two pager
 * page bodies and a scan icon. Each lambda is created once and reused wherever the object is
 * referenced.
 */
package com.zenlemex.common_home.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.zenlemex.common.theme.white
import com.google.accompanist.pager.PagerScope

object ComposableSingletonsAdminHomeScreen {
    /**
     * Turns the page index into a chart title: 0, 1 and 2 pick the three statistics titles, and
     * any other index falls back to the first, so page 3 shows the same title as page 0.
     */
    internal val chartPage: @Composable PagerScope.(Int) -> Unit = { page ->
        BarChartScreen(
            when (page) {
                0 -> "巡检统计分析"
                1 -> "养护统计分析"
                2 -> "问题处理分析"
                else -> "巡检统计分析"
            }
        )
    }

    /**
     * The page index is ignored, so every page shows BottomListScreen.
     */
    internal val newsPage: @Composable PagerScope.(Int) -> Unit = {
        BottomListScreen()
    }

    /**
     * A 30dp white-tinted scan icon; a null contentDescription marks it as decorative for
     * accessibility services.
     */
    internal val scanIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(com.zenlemex.common_home.R.mipmap.scan),
            contentDescription = null,
            modifier = Modifier.size(30.dp),
            tint = white
        )
    }
}
