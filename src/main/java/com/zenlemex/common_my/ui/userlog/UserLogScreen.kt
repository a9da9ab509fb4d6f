/*
 * Shows a searchable, striped table of request-log entries on a Compose screen. UserLogScreen
 * keeps the search text in state and puts a search field and a column-label row in a sticky
 * header. Below the header it lists the matching entries. Every row, the label row included, is
 * drawn by UserLogItem, which splits the width into five equal cells rendered by UserLogText. Each
 * edit in the field updates the state, which recomposes the list with a new filter.
 */
package com.zenlemex.common_my.ui.userlog

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.zenlemex.common.compose.MyAppBar
import com.zenlemex.common.compose.MyTextEdit
import com.zenlemex.common.theme.color_333
import com.zenlemex.common.theme.color_E6E8ED
import com.zenlemex.common.theme.screenBg
import com.zenlemex.common.theme.white
import com.zenlemex.common_my.model.UserLogBean

/**
 * The request log; the list renders, in order, the rows whose path or IP contains the search
 * text. An empty list leaves only the sticky header visible.
 */
val dataList = listOf(
    UserLogBean(ip = "203.0.113.10, 172.17.0.1", path = "get/user/detail", time = "2022.11.25 12:03:45", time2 = "2ms", user = "admin"),
    UserLogBean(ip = "203.0.113.10, 172.17.0.1", path = "get/user/detail", time = "2022.11.25 12:03:45", time2 = "2ms", user = "admin"),
    UserLogBean(ip = "203.0.113.10, 172.17.0.1", path = "get/user/detail", time = "2022.11.25 12:03:45", time2 = "2ms", user = "admin"),
    UserLogBean(ip = "203.0.113.10, 172.17.0.1", path = "get/user/detail", time = "2022.11.25 12:03:45", time2 = "2ms", user = "admin"),
    UserLogBean(ip = "203.0.113.10, 172.17.0.1", path = "get/user/detail", time = "2022.11.25 12:03:45", time2 = "2ms", user = "admin"),
    UserLogBean(ip = "203.0.113.10, 172.17.0.1", path = "get/user/detail", time = "2022.11.25 12:03:45", time2 = "2ms", user = "admin"),
    UserLogBean(ip = "203.0.113.10, 172.17.0.1", path = "get/user/detail", time = "2022.11.25 12:03:45", time2 = "2ms", user = "admin"),
    UserLogBean(ip = "203.0.113.10, 172.17.0.1", path = "get/user/detail", time = "2022.11.25 12:03:45", time2 = "2ms", user = "admin"),
    UserLogBean(ip = "203.0.113.10, 172.17.0.1", path = "get/user/detail", time = "2022.11.25 12:03:45", time2 = "2ms", user = "admin"),
    UserLogBean(ip = "203.0.113.10, 172.17.0.1", path = "get/user/detail", time = "2022.11.25 12:03:45", time2 = "2ms", user = "admin"),
)


/**
 * Builds the screen from the top-level dataList; controller may be null and is only handed on to
 * the app bar.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun UserLogScreen(controller: NavHostController? = null) {

    // Remembered so the scroll position survives the recompositions caused by typing.
    val scrollerState = rememberLazyListState()

    // Starts empty, and since every string contains the empty string, all rows show until the user
    // types.
    val searchText = remember { mutableStateOf("") }

    Scaffold(topBar = {
        MyAppBar(
            title = "用户日志",
            navCtrl = controller,
            isBack = true,
            onBack = { }
        )
    }, content = { paddingValues ->

        LazyColumn(modifier = Modifier.fillMaxSize(), scrollerState) {

            // Stays pinned at the top while rows scroll under it; the white background keeps
            // scrolled rows from showing through.
            stickyHeader {
                // 头部
                Column(
                    Modifier
                        .fillMaxSize()
                        .background(white), Arrangement.Top, Alignment.Start
                ) {
                    Spacer(modifier = Modifier.height(10.dp))

                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Spacer(modifier = Modifier.width(10.dp))
                        // Controlled field: it shows searchText and writes each edit back, so the
                        // filter below re-runs on every keystroke.
                        MyTextEdit(
                            hint = "请输入请求路径/IP",
                            modifier = Modifier
                                .weight(1f)
                                .height(30.dp)
                                .border(1.dp, color_E6E8ED, RoundedCornerShape(10.dp))
                                .padding(horizontal = 10.dp),
                            value = searchText.value,
                            onValueChange = { newText -> searchText.value = newText }
                        )

                        Spacer(modifier = Modifier.width(10.dp))
                        // Plain label; nothing here reacts to a tap on it, because filtering
                        // already follows the text as it changes.
                        Text(text = "搜索",
                            color = color_333, fontSize = 14.sp)
                    }

                    Spacer(modifier = Modifier.height(10.dp))

                    // Column labels reuse the row layout so they line up with the data cells. They
                    // are passed by position, so they match the columns only if UserLogBean's
                    // parameters run ip, path, time, time2, user. isWhite false gives this row the
                    // screen background.
                    UserLogItem(bean = UserLogBean("IP", "请求路径", "请求时间", "请求耗时", "请求用户"), isWhite = false)
                }
            }

            itemsIndexed(dataList.filter { it.path.contains(searchText.value) || it.ip.contains(searchText.value) }) { index, item ->
                if (index % 2 == 0) {
                    // Even positions (0, 2, 4…) are white, and odd ones take screenBg.
                    UserLogItem(bean = item, isWhite = true)
                } else {
                    UserLogItem(bean = item, isWhite = false)
                }
            }
        }
    })

}


/**
 * Centers one cell's text inside whatever size the caller's modifier gives it.
 */
@Composable
fun UserLogText(text: String = "", modifier: Modifier = Modifier, fontSize: TextUnit = 13.sp, color: Color = color_333) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Text(text = text, color = color, fontSize = fontSize)
    }
}


/**
 * Draws one 32dp table row; a null bean renders five empty cells through orEmpty.
 */
@Composable
fun UserLogItem(bean: UserLogBean? = null, isWhite: Boolean = false) {
    Row(
        modifier = Modifier
            .fillMaxSize()
            .height(32.dp)
            .background(if (isWhite) white else screenBg),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Each cell has weight 1, so the five share the width equally whatever their text length,
        // e.g. 72dp each on a 360dp row.
        UserLogText(bean?.ip.orEmpty(), Modifier.weight(1f))
        UserLogText(bean?.path.orEmpty(), Modifier.weight(1f))
        UserLogText(bean?.time.orEmpty(), Modifier.weight(1f))
        UserLogText(bean?.time2.orEmpty(), Modifier.weight(1f))
        UserLogText(bean?.user.orEmpty(), Modifier.weight(1f))
    }
}
