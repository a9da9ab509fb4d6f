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

    val userBean = AppUserUtils.userBean
    // Falls back to "" when there is no user, no roles or no code, which selects the news list
    // below; only the first role is checked.
    val roles = userBean?.roles?.firstOrNull()?.code?:""

    val systemUiController = rememberSystemUiController()
    val darkTheme = isSystemInDarkTheme()
    // Users with the "Ddmin" role code get the process view, everyone else the news list
    val pageState by remember {
        // remember has no key, so the view is picked once and a role change is not seen while this
        // screen stays composed.
        mutableStateOf(
            when (roles) {
                "Ddmin" -> 0
                else -> 1
            }
        )
    }

    val scrollState = rememberScrollState()

    // The same pager state goes to HomeProcess and the pager below, so both see the same current
    // page.
    val state= rememberPagerState()
    // verticalScroll gives unbounded height, so fillMaxSize only fills the width; the bottom
    // padding sits inside the scrolled content.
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
            HomeProcess(model, state)
            Spacer(modifier = Modifier.height(10.dp))
            HorizontalPager(count = 3, state = state, content = ComposableSingletonsAdminHomeScreen.chartPage)
        } else {
            HomeBottomList()
        }
        Spacer(modifier = Modifier.height(15.dp))
    }
}

@Composable
fun HomeBottomList() {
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
        HomeTabBar {
            // scrollToPage suspends, so it needs a coroutine; it jumps to the page without
            // animating.
            scope.launch {
                pageState.scrollToPage(it)
            }
        }
        // All three pages render the same content.
        HorizontalPager(count = 3, state = pageState, content = ComposableSingletonsAdminHomeScreen.newsPage)
    }
}


/**
 * Start and end time selectors side by side. Each half opens its own picker and writes the picked
 * value into the matching view model field. The labels show those fields, so they update after a
 * pick.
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
           // Starting at 0 lets the first click always pass the 800 ms check. Each half keeps its
           // own stamp, so they don't block each other.
           mutableStateOf(0L)
        }
        // Both halves use weight 1, so they split the width left over after the fixed "至"
        // separator.
        Row(
            modifier = Modifier.weight(1f).fillMaxHeight().clickable(enabled = true) {
                val currentTime = System.currentTimeMillis()
                // ignore repeated clicks within 800 ms
                if (currentTime - 800 >= timeStartClick.value) {
                    TimePickerUtils.showTimePicker(context, AdminTimeStartListener(homeViewModel)).show()
                    // The stamp is set only when a picker opens, so ignored clicks don't stretch
                    // the window. If a picker opened at 1000, a click at 1500 is ignored (1500 −
                    // 800 = 700 < 1000), and a click at 1800 opens it again.
                    timeStartClick.value = currentTime
                }
            },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically) {

            Text(
               homeViewModel.startTime.value,
               color = color_333,
               fontSize = 16.sp,
               fontWeight = FontWeight.Medium)

            Spacer(Modifier.width(20.dp))
            // A null description keeps accessibility services from announcing the arrow.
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

        Row(
            modifier = Modifier.weight(1f).fillMaxHeight().clickable(enabled = true) {
                val currentTime = System.currentTimeMillis()
                // ignore repeated clicks within 800 ms
                if (currentTime - 800 >= timeEndClick.value) {
                    TimePickerUtils.showTimePicker(context, AdminTimeEndListener(homeViewModel)).show()
                    timeEndClick.value = currentTime
                }
            },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically) {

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
    val list = remember { AdminTab.values().map { it.value } }
    // GridCells.Adaptive(80.dp) fits as many columns as keep each cell at least 80dp with the 10dp
    // gaps; a 360dp width gives 4 columns (4 × 80 + 3 × 10 = 350). The fixed 200dp height minus
    // 40dp of vertical padding leaves 160dp, so extra rows scroll inside the grid.
    LazyVerticalGrid(
        columns = GridCells.Adaptive(80.dp),
        Modifier
            .height(200.dp)
            .background(white)
            .padding(vertical = 20.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        items(list.size) {
            HomeTopListItemContent(list, controller)(this, it)
        }
    }
}


@Composable
fun HomeCenterList() {
    // This gap sits outside the white background, so the parent background shows between this
    // block and the one above.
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
        // Weights 1, 1, 1.8 and 2.2 sum to 6, so each of the first two cells gets a sixth of the
        // width left after the spacers.
        Row {
            HomeText(HomeBean("雨量", "2", "预警"), Modifier.weight(1f))
            Spacer(Modifier.width(5.dp))
            HomeText(HomeBean("内涝", "4", "超预警"), Modifier.weight(1f))
            Spacer(Modifier.width(5.dp))
            HomeText2(Modifier.weight(1.8f))
            Spacer(Modifier.width(5.dp))
            HomeText3(Modifier.weight(2.2f))
            Spacer(Modifier.width(5.dp))
        }
        Spacer(Modifier.height(10.dp))
        Row {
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
    // The caller's modifier comes first, so its size or weight sets the card bounds. The border is
    // added before the padding, so the 10dp sits inside the border and the text never touches it.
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
        // All three lines share 12sp, so only the bold weight and Yellow1 set the number apart.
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
    // Border comes before padding, so the 10dp gap sits inside the outline.
    Column(
        modifier = modifier
            .border(1.dp, grey2, RoundedCornerShape(5.dp))
            .padding(vertical = 10.dp, horizontal = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally) {
        Text("河道", color = themeColor, fontSize = 12.sp)
        // Bottom alignment lines both count columns up with the lower end of the 20dp divider.
        Row(modifier = Modifier,horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Bottom){
            Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
                // Counts are fixed literals here and do not change with any data.
                Text("1", color = yellow1, fontSize = 12.sp, fontWeight = FontWeight.Bold)
                Text("超预警", color = color_333, fontSize = 12.sp)
            }
            Spacer(modifier = Modifier.width(5.dp))
            // The 1dp width and 20dp height make this a short vertical bar between the two counts.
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
