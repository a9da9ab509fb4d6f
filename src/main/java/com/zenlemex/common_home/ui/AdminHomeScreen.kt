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

    val userBean = AppUserUtils.getUserBean()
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
            HorizontalPager(count = 3, state = state) {
                // With no key, viewModel() returns the same instance from the nearest owner, so
                // this matches the default model.
                val pageModel: HomeViewModel = viewModel()
                when (it) {
                    0 -> HomeListInfo1(pageModel.homeInfoLiveData)
                    // Pages 0 and 1 show the same data.
                    1 -> HomeListInfo1(pageModel.homeInfoLiveData)
                    2 -> HomeListInfo2(pageModel.deepListData)
                }
            }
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
        HorizontalPager(count = 3, state = pageState) {
            // All three pages render the same content.
            HomeListInfo3()
        }
    }
}
