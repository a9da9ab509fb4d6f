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
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material3.IconButton
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import com.zenlemex.common.theme.red
import com.zenlemex.common.theme.yellow1
import com.zenlemex.common.utils.showToast
import com.zenlemex.common_home.R

// Admin home progress section: a time header row and three clickable rings with labels.
@Composable
fun HomeProcess(homeViewModel: HomeViewModel, pagerState: PagerState) {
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
                                pagerState.scrollToPage(index)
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

@Composable
fun HomeTop() {

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(160.dp),
        contentAlignment = Alignment.TopStart
    ) {

        // The image scales to the box width and keeps its aspect ratio.
        Image(
            painter = painterResource(R.mipmap.hometop_bg),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize(),
            contentScale = ContentScale.FillWidth
        )

        // The offset moves the row 30 dp down without changing its measured size inside the 160 dp
        // box.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .offset(y = 30.dp)
                .padding(start = 14.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {

            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = "长春市",
                    color = white,
                    fontSize = 14.sp
                )


                Text(
                    text = "多云25°C",
                    color = white,
                    fontSize = 14.sp,
                )
            }

            Spacer(modifier = Modifier.width(10.dp))


            // Time of the last accepted click, used to ignore clicks within 800 ms
            val clickTime = remember { mutableStateOf(0L) }


            // The weight lets the pill take whatever width the text column and the icon button
            // leave. The clip comes before clickable so the press ripple stays inside the rounded
            // shape. A value of 50 percent gives fully round ends.
            Box(
                modifier = Modifier

                    .weight(1f)
                    .height(30.dp)
                    .background(white, RoundedCornerShape(50))
                    .clip(RoundedCornerShape(50))
                    .clickable {

                        val now = System.currentTimeMillis()

                        // A click counts only when at least 800 ms have passed since the last
                        // accepted one. For example, with an accepted click at 10,000, a click at
                        // 10,500 is ignored and one at 10,800 passes. Because the stored time
                        // starts at 0, the first click always passes.
                        if (now - 800 >= clickTime.value) {
                            showToast("搜索")
                            // Only accepted clicks update the stored time, so ignored clicks never
                            // push the window further out.
                            clickTime.value = now
                        }
                    }

            ) {


            }

            Spacer(modifier = Modifier.width(10.dp))

            IconButton(onClick = HomeTopScan, content = ComposableSingletonsAdminHomeScreen.scanIcon)


        }
    }


}

/**
 * Takes only a modifier, and every label and count is literal text, so this always renders the
 * same content. Border and padding are chained after the caller's modifier, so they apply inside
 * whatever size the caller sets.
 */
@Composable
fun HomeText3(modifier: Modifier) {
    Column(
        modifier
            .border(1.dp, grey2, RoundedCornerShape(5.dp))
            .padding(vertical = 10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = "管道", fontSize = 12.sp, color = themeColor)
        // Bottom alignment keeps the label lines level and sits each 20dp divider at the bottom
        // edge of the row.
        Row(verticalAlignment = Alignment.Bottom) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(text = "0", fontSize = 12.sp, color = yellow1, fontWeight = FontWeight.Bold)
                Text(text = "淤塞", fontSize = 12.sp, color = color_333)
            }
            // Each divider gets a 5dp gap on both sides, so every separator takes 11dp of row
            // width.
            Spacer(Modifier.width(5.dp))

            Divider(
                color = grey2,
                modifier = Modifier
                    .width(1.dp)
                    .height(20.dp)
            )
            Spacer(Modifier.width(5.dp))
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(text = "0", fontSize = 12.sp, color = yellow1, fontWeight = FontWeight.Bold)
                Text(text = "预警", fontSize = 12.sp, color = color_333)
            }
            Spacer(Modifier.width(5.dp))

            Divider(
                color = grey2,
                modifier = Modifier
                    .width(1.dp)
                    .height(20.dp)
            )
            Spacer(Modifier.width(5.dp))
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // Only this count uses Red; the other two use Yellow1.
                Text(text = "0", fontSize = 12.sp, color = red, fontWeight = FontWeight.Bold)
                Text(text = "破损", fontSize = 12.sp, color = color_333)
            }

        }
    }

}
