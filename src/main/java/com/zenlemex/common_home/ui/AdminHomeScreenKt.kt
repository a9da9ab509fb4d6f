package com.zenlemex.common_home.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zenlemex.common.theme.color_333
import com.zenlemex.common.theme.color_3B65AD
import com.zenlemex.common.theme.color_3FD8BA
import com.zenlemex.common.theme.color_DFA600
import com.zenlemex.common.theme.grey2
import com.zenlemex.common.theme.themeColor
import com.zenlemex.common.theme.white
import com.zenlemex.common_home.composeui.Clock
import com.google.accompanist.pager.PagerState
import com.sun.base.ext.loge
import kotlinx.coroutines.launch

// Admin home progress section: a time header row and three clickable rings with labels.
@Composable
fun HomeProcess(homeViewModel: HomeViewModel, scrollState: PagerState) {
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    var isShowData = remember {
        mutableStateOf(true)
    }

    Spacer(modifier = Modifier.height(10.dp))
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = white)
            .padding(horizontal = 16.dp, vertical = 10.dp),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        Row(
            modifier = Modifier
                .border(1.dp, grey2, RoundedCornerShape(5.dp))
                .clip(RoundedCornerShape(5.dp)),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            AdminTime(homeViewModel)
        }
        Spacer(modifier = Modifier.height(10.dp))
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            val nums = listOf(85.7, 89.2, 78.6)
            val labels = listOf("巡检率", "养护率", "处理率")
            val colors = listOf(color_3FD8BA, color_3B65AD, color_DFA600)
            val statistics = listOf(
                Pair("应巡数：28", "实巡数：24"),
                Pair("应养数：28", "实养数：24"),
                Pair("问题数：28", "处理数：24")
            )
            // nums, labels, colors and statistics are all indexed by 0..2, so each must hold at
            // least three entries.
            repeat(3) { index ->
                loge(index.toString(), "次数")
                // Any index from 2 upward takes the third color.
                val colorCom = when (index) {
                    0 -> colors[0]
                    1 -> colors[1]
                    else -> colors[2]
                }
                // Remembered once per ring, keyed by its position in the loop, so each ring keeps
                // its own throttle time. It starts at 0, so the first click is always accepted.
                var lastClickTime = remember {
                    mutableStateOf(0L)
                }
                // Equal weights split the row width evenly across the three rings.
                Column(
                    modifier = Modifier
                        .weight(1F)
                        .clickable {
                            // Ignore clicks within 800 ms of the last accepted one
                            val currentTimeMillis = System.currentTimeMillis()
                            // A click is taken only if at least 800 ms have passed since the last
                            // accepted one. With the last at 1000, a click at 1700 is dropped and
                            // one at 1800 is taken. Dropped clicks leave the timestamp unchanged.
                            if (currentTimeMillis - 800 < lastClickTime.value) {
                                return@clickable
                            }
                            // scrollToPage suspends, so it runs in the composition's scope. The
                            // ring index doubles as the pager page, 0 to 2.
                            coroutineScope.launch {
                                scrollState.scrollToPage(index)
                            }
                            lastClickTime.value = currentTimeMillis
                        },
                    horizontalAlignment = Alignment.CenterHorizontally
                )
                {
                    Box(
                        modifier = Modifier.height(100.dp), contentAlignment = Alignment.Center
                    ) {
                        // The percentage becomes degrees of a full circle: 85.7 gives 360 * 85.7 /
                        // 100 = 308.52.
                        Clock(
                            90,
                            (360 * nums[index] / 100).toFloat(),
                            colorCom
                        )
                        Column {
                            Text(
                                text = "${nums[index]}%",
                                color = themeColor,
                                fontSize = 16.sp
                            )
                            Spacer(modifier = Modifier.height(15.dp))
                            Text(
                                text = labels[index],
                                color = color_333,
                                fontSize = 12.sp
                            )
                        }
                    }
                    Text(
                        text = statistics[index].first,
                        color = color_333,
                        fontSize = 12.sp
                    )
                    Text(
                        text = statistics[index].second,
                        color = color_333,
                        fontSize = 12.sp
                    )
                }
            }
        }
    }
}
