/*
 * Shows a collapsible list of news-style rows on the home screen, built from a fixed list of
 * entries. BottomListScreen keeps two pieces of remembered state: the entries on display and the
 * label of a toggle text. Clicking the toggle switches between the first four entries and the full
 * list. HomeBottomlistItem draws each row as an image beside a title and a date.
 */
package com.zenlemex.common_home.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zenlemex.common.theme.color_333
import com.zenlemex.common.theme.color_666
import com.zenlemex.common.theme.white
import com.zenlemex.common_home.R
import com.zenlemex.common_home.model.BottomListModel

/**
 * Twelve entries, made of the same four repeated three times; the collapsed view shows only the
 * first four.
 */
val bottomList = listOf(BottomListModel(R.mipmap.hometop_bg,"如何运用大数据及物联网技术应对长春排水难题","2023-03-26"),
    BottomListModel(R.mipmap.hometop_bg,"2023年,长春市当选森林城市","2023-03-26"),
    BottomListModel(R.mipmap.hometop_bg,"随着 伊通河流域水环境修复治理工程的推进,黑臭水体的消失","2023-03-26"),
    BottomListModel(R.mipmap.hometop_bg,"打造伊通河流域数字化智慧化的重点难点在于","2023-03-26"),

    BottomListModel(R.mipmap.hometop_bg,"如何运用大数据及物联网技术应对长春排水难题","2023-03-26"),
    BottomListModel(R.mipmap.hometop_bg,"2023年,长春市当选森林城市","2023-03-26"),
    BottomListModel(R.mipmap.hometop_bg,"随着 伊通河流域水环境修复治理工程的推进,黑臭水体的消失","2023-03-26"),
    BottomListModel(R.mipmap.hometop_bg,"打造伊通河流域数字化智慧化的重点难点在于","2023-03-26"),

    BottomListModel(R.mipmap.hometop_bg,"如何运用大数据及物联网技术应对长春排水难题","2023-03-26"),
    BottomListModel(R.mipmap.hometop_bg,"2023年,长春市当选森林城市","2023-03-26"),
    BottomListModel(R.mipmap.hometop_bg,"随着 伊通河流域水环境修复治理工程的推进,黑臭水体的消失","2023-03-26"),
    BottomListModel(R.mipmap.hometop_bg,"打造伊通河流域数字化智慧化的重点难点在于","2023-03-26"),
)
@Composable
fun BottomListScreen() {

    // subList(0,4) is a view over bottomList and throws if bottomList ever has fewer than four
    // entries.
    var list by remember {
        mutableStateOf(bottomList.subList(0,4))
    }
    // The label also serves as the mode flag, because the click handler compares it against the
    // collapsed literal to decide which way to toggle.
    var text by remember {
        mutableStateOf("查看更多")
    }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Reassigning list triggers recomposition, so the rows are rebuilt from whichever list is
        // current.
        list.forEach {
            HomeBottomlistItem(it.image,it.title,it.time)
        }
        // Starts at 0, so the first click always passes the time check.
        var lastClickTime by remember {
            mutableStateOf(0L)
        }
        // For example, with an accepted click at t=1000, a click at t=1500 fails because 700 <
        // 1000. A click at t=1800 passes because 1000 >= 1000.
        Text(text = text,color=color_666, fontSize = 12.sp, modifier = Modifier.clickable {
            val currentTimeMillis = System.currentTimeMillis()
            // ignore clicks within 800 ms of the previous accepted one
            if (currentTimeMillis - 800 >= lastClickTime) {
                if (text=="查看更多"){
                    list=bottomList
                    text="收起"
                }else{
                    list=bottomList.subList(0,4)
                    text="查看更多"
                }
                // Only accepted clicks update the timestamp, so ignored clicks do not extend the
                // 800 ms window.
                lastClickTime = currentTimeMillis
            }
        })

    }
}

/**
 * The row is 100dp tall with 10dp vertical padding, leaving 80dp for its content.
 */
@Composable
fun HomeBottomlistItem(image:Int,title:String,time:String) {
    Row(modifier = Modifier
        .fillMaxWidth()
        .background(white)
        .height(100.dp)
        .padding(horizontal = 15.dp)
        .padding(vertical = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // size() is subject to the incoming constraints, so the requested 100dp height is limited
        // to the row's 80dp content height.
        Image(
            painter = painterResource(id = image), contentDescription = null,
            modifier = Modifier.size(110.dp,100.dp),
            contentScale = ContentScale.FillHeight,
        )
        Spacer(modifier = Modifier.width(10.dp))
        // SpaceBetween keeps the title at the top and the date at the bottom of the available
        // height.
        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start,
        ) {
            // Long titles stop at two lines and end with an ellipsis.
            Text(text = title, color = color_333, fontSize = 14.sp, maxLines = 2, overflow = TextOverflow.Ellipsis)
            Text(text = time, color = color_666, fontSize = 12.sp)
        }
    }
}
