/*
 * Two composable home-screen tiles, each a centered column with a throttled click handler.
 * HomeTabItem shows an image above a caption and passes the caption to onClick. HomeTabTextItem
 * shows a large bold title above a caption and calls onClick with no argument. Each tile keeps its
 * own remembered last-accepted click time, so the throttling is per tile and lasts across
 * recompositions.
 */
package com.zenlemex.common_home.composeui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zenlemex.common.theme.color_333
import com.zenlemex.common.theme.themeColor

import com.zenlemex.common_home.R

@Composable
fun HomeTabItem(
    modifier: Modifier = Modifier,
    resID: Int = R.mipmap.inspection,
    content: String = "在线巡检",
    onClick: (content: String) -> Unit = {}
) {
    // Starting at 0 lets the first click always pass, because the current time minus 800 is far
    // above 0.
    val lastClickTime = remember {
        mutableStateOf(0L)
    }
    Column(
        modifier = modifier.clickable {
            // Ignore clicks that come within 800 ms of the last accepted one
            val currentTimeMillis = System.currentTimeMillis()
            // With the last accepted click at 10,000, a click at 10,500 gives 9,700 and is
            // ignored. A click at 10,800 gives exactly 10,000 and is accepted.
            if (currentTimeMillis - 800 >= lastClickTime.value) {
                onClick.invoke(content)
                // Only accepted clicks update the time, so ignored clicks never extend the window.
                lastClickTime.value = currentTimeMillis
            }
        },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The caption also serves as the image's content description.
        Image(painter = painterResource(id = resID), contentDescription = content)
        Spacer(modifier = Modifier.height(10.dp))
        Text(text = content, color = color_333, fontSize = 13.sp)
    }
}

@Composable
fun HomeTabTextItem(
    modifier: Modifier = Modifier,
    title: String = "25",
    content: String = "在线巡检",
    onClick: () -> Unit = {}
) {
    val lastClickTime = remember {
        mutableStateOf(0L)
    }
    Column(
        modifier = modifier.clickable {
            // Ignore clicks that come within 800 ms of the last accepted one
            val currentTimeMillis = System.currentTimeMillis()
            // Same rule as HomeTabItem, with a separate timer per tile.
            if (currentTimeMillis - 800 >= lastClickTime.value) {
                onClick.invoke()
                lastClickTime.value = currentTimeMillis
            }
        },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = title,
            color = themeColor,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold
        )
        Spacer(modifier = Modifier.height(10.dp))
        Text(
            text = content,
            color = color_333,
            fontSize = 13.sp
        )
    }
}
