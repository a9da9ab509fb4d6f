/*
 * Builds the administrator home screen as one vertically scrolling column: a header with a search
 * box and a scan button, a grid of entries taken from AdminTab, and a block of warning-count
 * cards. Below those, the first role code of AppUserUtils.userBean picks one of two lower
 * sections, fixed once when the screen enters composition. One is a date-range row plus three
 * percentage rings that drive a three-page chart pager; the other is a tabbed three-page news
 * pager. The counts and percentages are literals in this file, while the start and end times are
 * read from HomeViewModel. Several click handlers drop any click within 800 ms of the last
 * accepted one, using a remembered timestamp.
 */
package com.zenlemex.common_home.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.zenlemex.common.theme.color_333
import com.zenlemex.common.theme.screenBg
import com.zenlemex.common.theme.white
import com.zenlemex.common.utils.AppUserUtils
import com.zenlemex.common_home.composeui.HomeTabBar
import com.zenlemex.common_home.model.HomeBean
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import kotlinx.coroutines.launch
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowDropDown
import androidx.compose.ui.platform.LocalContext
import com.zenlemex.common.theme.color_999
import com.zenlemex.common.theme.grey2
import com.zenlemex.common.theme.red
import com.zenlemex.common.theme.themeColor
import com.zenlemex.common.theme.yellow1
import com.zenlemex.common_home.model.AdminTab
import com.zenlemex.common_home.utils.TimePickerUtils
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.draw.clip
import com.zenlemex.common.theme.color_3B65AD
import com.zenlemex.common.theme.color_3FD8BA
import com.zenlemex.common.theme.color_DFA600
import com.zenlemex.common_home.composeui.Clock
import com.google.accompanist.pager.PagerState
import com.sun.base.ext.loge
import androidx.compose.foundation.Image
import androidx.compose.material3.IconButton
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.zenlemex.common.utils.showToast
import com.zenlemex.common_home.R

/**
 * Fixed second row of warning cards for HomeCenterList, each drawn by HomeText with weight 1, so
 * adding an entry narrows every card in that row.
 */
private val dataList = listOf(
    HomeBean("检查井", "2", "预警"),
    HomeBean("水闸", "1", "超预警"),
    HomeBean("调蓄池", "3", "超预警"),
    HomeBean("吐口", "0", "溢流"),
    HomeBean("污水厂", "2", "预警"),
    HomeBean("石站", "2", "预警"),
)


@Composable
fun AdminHomeScreen(
    model: HomeViewModel = viewModel(),
    controller: NavHostController? =null
) {

    // Read once per composition; a null user, null roles or an empty role list all end up in the
    // non-admin branch below.
    val userBean = AppUserUtils.userBean
    // Only the first role's code is checked, so a user whose matching role is not first in the
    // list gets the news section.
    val roles = userBean?.roles?.firstOrNull()?.code?:""

    val systemUiController = rememberSystemUiController()
    val darkTheme = isSystemInDarkTheme()
    // Users with the "Ddmin" role code get the process view, everyone else the news list
    val pageState by remember {
        // remember has no key, so the branch is fixed for as long as this screen stays in
        // composition; a later change to the user's roles is not picked up until it re-enters.
        mutableStateOf(
            when (roles) {
                "Ddmin" -> 0
                else -> 1
            }
        )
    }

    // The Column below scrolls as a whole, so the pagers and grid nested inside it must keep
    // bounded heights.
    val scrollState = rememberScrollState()

    // One pager state is shared by HomeProcess and the chart pager, which is what lets a ring
    // click change the chart page.
    val state= rememberPagerState()
    // Modifier order matters: the 50 dp bottom padding is applied inside the scroll, and the
    // background comes after the padding, so that bottom strip is not filled with screenBg.
    Column(
        Modifier
            .verticalScroll(scrollState)
            .padding(bottom = 50.dp)
            .fillMaxSize()
            .background(screenBg),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        HomeTop()
        HomeTopList(controller)
        HomeCenterList()
        if (pageState== 0) {
            // Receives the same pager state as the chart pager below; its three rings call
            // scrollToPage with indices 0 to 2, matching the pager's count of 3.
            HomeProcess(model, state)
            Spacer(modifier = Modifier.height(10.dp))
            // count must stay at least 3, because HomeProcess can ask for page index 2.
            HorizontalPager(count = 3, state = state, content = ComposableSingletonsAdminHomeScreen.chartPage)
        } else {
            // This branch has its own pager state, separate from the one created above.
            HomeBottomList()
        }
        Spacer(modifier = Modifier.height(15.dp))
    }
}

@Composable
fun HomeBottomList() {
    // Local to the news section; only the tab bar below drives it, and swiping the pager is not
    // reported back to HomeTabBar from this code.
    val pageState = rememberPagerState()
    val scope = rememberCoroutineScope()
    Spacer(modifier = Modifier.height(10.dp))
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(white)
    ) {
        Spacer(modifier = Modifier.height(10.dp))
        Text(
            "水务资讯", modifier = Modifier.offset(x = 10.dp), color = color_333,
            fontSize = 16.sp, fontWeight = FontWeight.Bold
        )
        // The lambda receives the chosen tab index; scrollToPage is a suspend call, so it runs in
        // a coroutine tied to this composable's lifetime.
        HomeTabBar {
            scope.launch {
                pageState.scrollToPage(it)
            }
        }
        // Three pages, so the tab indices passed above must stay in 0 to 2.
        HorizontalPager(count = 3, state = pageState, content = ComposableSingletonsAdminHomeScreen.newsPage)
    }
}


/**
 * Two equally weighted halves, one for the start time and one for the end time; each opens a
 * TimePickerUtils picker with a listener built around the same view model.
 */
@Composable
fun AdminTime(homeViewModel: HomeViewModel) {
    val context = LocalContext.current
    Row(
        modifier = Modifier.fillMaxWidth().height(38.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        //开始时间
        var timeStartClick = remember {
           // Starts at 0 so the first click always passes the 800 ms check; the timestamp is
           // updated only when a picker is actually shown.
           mutableStateOf(0L)
        }
        Row(
            modifier = Modifier.weight(1f).fillMaxHeight().clickable(enabled = true) {
                val currentTime = System.currentTimeMillis()
                // ignore repeated clicks within 800 ms
                if (currentTime - 800 >= timeStartClick.value) {
                    // Example: with a picker opened at 10000 ms, a click at 10500 gives 9700 <
                    // 10000 and is dropped, while one at 10900 gives 10100 >= 10000 and opens
                    // another picker.
                    TimePickerUtils.showTimePicker(context, AdminTimeStartListener(homeViewModel)).show()
                    timeStartClick.value = currentTime
                }
            },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically) {

            // Shows whatever startTime.value holds when this composes; this row keeps no copy of
            // the time.
            Text(
               homeViewModel.startTime.value,
               color = color_333,
               fontSize = 16.sp,
               fontWeight = FontWeight.Medium)

            Spacer(Modifier.width(20.dp))
            Icon(Icons.Outlined.ArrowDropDown, contentDescription = null,
                modifier = Modifier.size(25.dp),
                tint = color_999)
        }
        Spacer(Modifier.width(10.dp))
        Text(
            "至",
            color = color_999,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium)
        Spacer(Modifier.width(10.dp))
        //结束时间
        var timeEndClick =  remember {
            mutableStateOf(0L)
        }

        // Same structure and 800 ms rule as the start-time half, but with its own timestamp, so
        // tapping both halves in quick succession still opens both pickers.
        Row(
            modifier = Modifier.weight(1f).fillMaxHeight().clickable(enabled = true) {
                val currentTime = System.currentTimeMillis()
                // ignore repeated clicks within 800 ms
                if (currentTime - 800 >= timeEndClick.value) {
                    // Only the listener type differs from the start-time half; both get the same
                    // homeViewModel.
                    TimePickerUtils.showTimePicker(context, AdminTimeEndListener(homeViewModel)).show()
                    timeEndClick.value = currentTime
                }
            },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically) {

            // Reads endTime.value directly, just as the start half reads startTime.value.
            Text(
                homeViewModel.endTime.value,
                color = color_333,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium)

            Spacer(Modifier.width(20.dp))
            Icon(Icons.Outlined.ArrowDropDown, contentDescription = null,
                modifier = Modifier.size(25.dp),
                tint = color_999)
        }
    }
}

@Composable
fun HomeTopList(controller: NavHostController? = null) {
    // Computed once per composition, since AdminTab's values do not change at runtime.
    val list = remember { AdminTab.values().map { it.value } }
    // Adaptive(80.dp) fits as many columns as the width allows; with 10 dp spacing, a 360 dp width
    // gives (360 + 10) / (80 + 10) = 4 columns.
    LazyVerticalGrid(
        columns = GridCells.Adaptive(80.dp),
        Modifier
            .height(200.dp)
            .background(white)
            .padding(vertical = 20.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // The height is fixed at 200 dp and 20 dp of vertical padding is taken from each end,
        // leaving 160 dp for rows; any further rows scroll inside the grid.
        items(list.size) {
            // HomeTopListItemContent returns a function that is called right away with the grid
            // item scope and the item index.
            HomeTopListItemContent(list, controller)(this, it)
        }
    }
}


@Composable
fun HomeCenterList() {
    // The spacer sits outside the white column, so the 10 dp gap shows the screen background.
    Spacer(Modifier.height(10.dp))
    Column(
        Modifier
            .fillMaxWidth()
            .background(white)
            .padding(horizontal = 15.dp)
    ) {
        Spacer(Modifier.height(10.dp))
        Text(text = "预警信息", color = color_333, fontWeight = FontWeight.Bold, fontSize = 16.sp)
        Spacer(Modifier.height(10.dp))
        // Weights 1, 1, 1.8 and 2.2 sum to 6, so after the fixed 5 dp spacers HomeText3 gets 2.2 /
        // 6, about 37%, of the remaining width.
        Row {
            HomeText(HomeBean("雨量", "2", "预警"), Modifier.weight(1f))
            Spacer(Modifier.width(5.dp))
            HomeText(HomeBean("内涝", "4", "超预警"), Modifier.weight(1f))
            Spacer(Modifier.width(5.dp))
            // Given the wider weights because these cards hold two or three sub-counts side by
            // side.
            HomeText2(Modifier.weight(1.8f))
            Spacer(Modifier.width(5.dp))
            HomeText3(Modifier.weight(2.2f))
            Spacer(Modifier.width(5.dp))
        }
        Spacer(Modifier.height(10.dp))
        Row {
            // Each card is followed by a 5 dp spacer, including the last one, so both rows end
            // with a trailing gap inside the 15 dp padding.
            dataList.forEach {
                HomeText(it, Modifier.weight(1f))
                Spacer(Modifier.width(5.dp))
            }
        }
        Spacer(Modifier.height(10.dp))
    }
}

// Draws a bordered card with a title, a number and a content line stacked in a centred column.
@Composable
fun HomeText(bean: HomeBean, modifier: Modifier) {
    // The caller's modifier comes first, so the weight set by the row decides the width; the
    // border is drawn outside the 10 dp vertical padding.
    Column(
        modifier
            .border(1.dp, grey2, RoundedCornerShape(5.dp))
            .padding(vertical = 10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = bean.title,
            color = themeColor,
            fontSize = 12.sp
        )
        Text(
            text = bean.number,
            color = yellow1,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold
        )
        Text(
            text = bean.content,
            color = color_333,
            fontSize = 12.sp
        )
    }
}

// Bordered card with the river warning counts.
@Composable
fun HomeText2(modifier: Modifier) {
    // Same card frame as HomeText, but with two sub-counts separated by a thin vertical divider in
    // place of a single number.
    Column(
        modifier = modifier
            .border(1.dp, grey2, RoundedCornerShape(5.dp))
            .padding(vertical = 10.dp, horizontal = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally) {
        Text("河道", color = themeColor, fontSize = 12.sp)
        // Aligned to the bottom so the 20 dp divider lines up with the lower edge of the taller
        // number-and-label columns.
        Row(modifier = Modifier,horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Bottom){
            Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
                Text("1", color = yellow1, fontSize = 12.sp, fontWeight = FontWeight.Bold)
                Text("超预警", color = color_333, fontSize = 12.sp)
            }
            Spacer(modifier = Modifier.width(5.dp))
            Divider(modifier = Modifier
                .width(1.dp)
                .height(20.dp), color = grey2)
            Spacer(modifier = Modifier.width(5.dp))
            Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
                Text("0", color = red, fontSize = 12.sp, fontWeight = FontWeight.Bold)
                Text("超保证", color = color_333, fontSize = 12.sp)
            }
        }

    }
}

// Rethrows a throwable without wrapping it.
private fun <T : Throwable> rethrow(e: Throwable): RuntimeException = throw(e as T)

// Admin home progress section: a time header row and three clickable rings with labels.
@Composable
fun HomeProcess(homeViewModel: HomeViewModel, pagerState: PagerState) {
    // Used only to run the suspend scrollToPage calls started by ring clicks.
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
        // Clipping after the border keeps the picker rows' click ripples inside the rounded
        // corners.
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
            // nums, labels, colors and statistics are matched by index and must each hold at least
            // three entries for repeat(3) below.
            val nums = listOf(85.7, 89.2, 78.6)
            val labels = listOf("巡检率", "养护率", "处理率")
            val colors = listOf(color_3FD8BA, color_3B65AD, color_DFA600)
            val statistics = listOf(
                Pair("应巡数：28", "实巡数：24"),
                Pair("应养数：28", "实养数：24"),
                Pair("问题数：28", "处理数：24")
            )
            // Each pass draws one weighted column: a ring with its percentage and label, then two
            // statistics lines.
            repeat(3) { index ->
                loge(index.toString(), "次数")
                // For indices 0 to 2 this picks the same entry as colors[index].
                val colorCom = when (index) {
                    0 -> colors[0]
                    1 -> colors[1]
                    else -> colors[2]
                }
                // Called once per loop pass at a distinct position, so each of the three rings
                // keeps its own click timestamp.
                var lastClickTime = remember {
                    mutableStateOf(0L)
                }
                Column(
                    modifier = Modifier
                        .weight(1F)
                        .clickable {
                            // Ignore clicks within 800 ms of the last accepted one
                            val currentTimeMillis = System.currentTimeMillis()
                            if (currentTimeMillis - 800 < lastClickTime.value) {
                                return@clickable
                            }
                            // Page index equals ring index, so the first ring shows chart page 0
                            // and the third shows page 2.
                            coroutineScope.launch {
                                pagerState.scrollToPage(index)
                            }
                            // Set after the scroll is launched, not when it finishes, so the 800
                            // ms window starts from the accepted click.
                            lastClickTime.value = currentTimeMillis
                        },
                    horizontalAlignment = Alignment.CenterHorizontally
                )
                {
                    // Box stacks its children, so the percentage and label are drawn centred on
                    // top of the ring.
                    Box(
                        modifier = Modifier.height(100.dp), contentAlignment = Alignment.Center
                    ) {
                        // The percentage is scaled to part of a full turn: 85.7 gives 360 * 85.7 /
                        // 100 = 308.52.
                        Clock(
                            90,
                            (360 * nums[index] / 100).toFloat(),
                            colorCom
                        )
                        Column {
                            // Shows the raw Double, so 85.7 is printed as "85.7%" with no rounding
                            // step.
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
                    // first and second of each pair are drawn as two stacked lines under the ring.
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

    // Fixed 160 dp height; the image fills it and the row is drawn over it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(160.dp),
        contentAlignment = Alignment.TopStart
    ) {

        // FillWidth scales the image to the box width and may crop it or leave gaps vertically.
        Image(
            painter = painterResource(R.mipmap.hometop_bg),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize(),
            contentScale = ContentScale.FillWidth
        )

        // offset moves the row down by 30 dp without changing the space it takes up in layout, so
        // the row can sit lower without growing the box.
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


            // Takes all the width left between the text column and the scan button; it has no
            // content of its own and acts only as a tap target.
            Box(
                modifier = Modifier

                    .weight(1f)
                    .height(30.dp)
                    .background(white, RoundedCornerShape(50))
                    .clip(RoundedCornerShape(50))
                    .clickable {

                        // Same 800 ms rule as the other handlers: the timestamp starts at 0, so
                        // the first tap always shows the toast.
                        val now = System.currentTimeMillis()

                        if (now - 800 >= clickTime.value) {
                            showToast("搜索")
                            clickTime.value = now
                        }
                    }

            ) {


            }

            Spacer(modifier = Modifier.width(10.dp))

            // The button's click handler is the HomeTopScan value rather than an inline lambda.
            IconButton(onClick = HomeTopScan, content = ComposableSingletonsAdminHomeScreen.scanIcon)


        }
    }


}

@Composable
fun HomeText3(modifier: Modifier) {
    // Same card frame as HomeText; it holds three sub-counts split by two dividers.
    Column(
        modifier
            .border(1.dp, grey2, RoundedCornerShape(5.dp))
            .padding(vertical = 10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = "管道", fontSize = 12.sp, color = themeColor)
        // Bottom alignment keeps the 20 dp dividers level with the lower edge of the
        // number-and-label columns.
        Row(verticalAlignment = Alignment.Bottom) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(text = "0", fontSize = 12.sp, color = yellow1, fontWeight = FontWeight.Bold)
                Text(text = "淤塞", fontSize = 12.sp, color = color_333)
            }
            Spacer(Modifier.width(5.dp))

            // The 1 dp width and 20 dp height make a short vertical rule; each divider has a 5 dp
            // spacer on both sides.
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
                Text(text = "0", fontSize = 12.sp, color = red, fontWeight = FontWeight.Bold)
                Text(text = "破损", fontSize = 12.sp, color = color_333)
            }

        }
    }

}
