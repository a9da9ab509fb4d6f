/*
 * Renders a profile screen: a gradient background, a header card with an avatar icon and the
 * signed-in user's user name, name and mobile, and a card of menu rows. User data is read once
 * from AppUserUtils when the screen is first composed. Taps on the header card and on menu rows
 * navigate through the optional NavHostController to the "info" and "user_log" routes, and do
 * nothing when no controller is passed. The header card and the settings icon each keep their own
 * remembered timestamp, so repeated taps within 800 ms are ignored.
 */
package com.zenlemex.common_my.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.zenlemex.common.R
import com.zenlemex.common.model.UserBean
import com.zenlemex.common.theme.color_333
import com.zenlemex.common.theme.color_666
import com.zenlemex.common.theme.color_999
import com.zenlemex.common.theme.grey1
import com.zenlemex.common.utils.AppUserUtils
import com.zenlemex.common.utils.showToast
import com.zenlemex.common_my.comopseui.MyText
import com.sun.base.ext.loge
import com.sun.base.network.base.BaseViewModel

@Composable
fun MyScreen(
    model: BaseViewModel = viewModel(),
    controller: NavHostController? = null
) {
    // remember has no keys, so the user info is read only on first composition; later changes to
    // AppUserUtils.userBean don't appear until this screen leaves and re-enters composition. A
    // null bean or null userInfo leaves the state null, and the texts below then show empty
    // strings.
    val userInfo = remember {
        mutableStateOf<UserBean.UserInfo?>(AppUserUtils.userBean?.userInfo)
    }
    // Three colours are spread evenly over the height, so colorPrimary fades into main_bg over the
    // top half and the bottom half stays solid main_bg, because main_bg is listed twice.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                brush = Brush.verticalGradient(
                    listOf(
                        colorResource(id = R.color.colorPrimary),
                        colorResource(id = R.color.main_bg),
                        colorResource(id = R.color.main_bg)
                    )
                )
            ), contentAlignment = Alignment.TopStart
    ) {
        Column(
            Modifier.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Runs every time this Column's content is composed, so it logs on each recomposition,
            // not only on first display.
            loge("my2")
            Spacer(modifier = Modifier.height(63.dp))
            // Starts at 0 so the first tap always passes the 800 ms check; remember keeps it
            // across recompositions.
            var lastTime by remember {
                mutableStateOf(0L)
            }
            // Debounce example: an accepted tap at 10,000 ms sets lastTime to 10,000. A tap at
            // 10,500 gives 9,700, which is below 10,000, so it is ignored. A tap at 10,800 gives
            // exactly 10,000 and navigates.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(122.dp)
                    .clickable(onClick = {
                        val currentTimeMillis = System.currentTimeMillis()
                        if ((currentTimeMillis - 800) >= lastTime) {
                            controller?.navigate("info")
                            // The timestamp is updated only when a tap is accepted, so the 800 ms
                            // window counts from the last accepted tap, not from the last tap. It
                            // is also updated when controller is null.
                            lastTime = currentTimeMillis
                        }
                    }),
                shape = RoundedCornerShape(4.dp),
                backgroundColor = Color.White
            ) {
                Row(
                    Modifier.fillMaxSize(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Spacer(modifier = Modifier.width(16.dp))
                    Icon(
                        imageVector = Icons.Filled.AccountCircle,
                        contentDescription = "avatar",
                        tint = color_666,
                        modifier = Modifier
                            .size(60.dp)
                            .clip(CircleShape)
                    )
                    //间距
                    Spacer(modifier = Modifier.width(16.dp))
                    // Takes 75 percent of the width still free in the row after the avatar and
                    // spacers, which leaves room for the settings icon and the trailing spacer.
                    Column(
                        Modifier
                            .fillMaxWidth(0.75f)
                            .height(62.dp),
                        verticalArrangement = Arrangement.SpaceAround,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Each of the three lines falls back to an empty string when the info or
                        // that field is null, and is cut to one line so a long value can't push
                        // the card past its fixed 122 dp height.
                        Text(
                            text = userInfo.value?.userName ?: "",
                            color = color_333,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                            maxLines = 1
                        )
                        Text(
                            text = userInfo.value?.name ?: "",
                            color = color_333,
                            fontSize = 10.sp,
                            maxLines = 1
                        )
                        Text(
                            text = userInfo.value?.mobile ?: "",
                            color = color_666,
                            fontSize = 12.sp,
                            maxLines = 1
                        )
                    }
                    // A separate timestamp from the header card's, so the settings debounce runs
                    // independently with the same 800 ms rule.
                    var lastTime2 by remember {
                        mutableStateOf(0L)
                    }
                    Icon(
                        imageVector = Icons.Outlined.Settings,
                        contentDescription = null,
                        tint = color_999,
                        modifier = Modifier
                            .size(30.dp)
                            .clickable {
                                val currentTimeMillis = System.currentTimeMillis()
                                if ((currentTimeMillis - 800) >= lastTime2) {
                                    // Shows a "not yet available" toast; the icon opens no screen.
                                    showToast("暂未开放")
                                    lastTime2 = currentTimeMillis
                                }
                            }
                    )
                    Spacer(modifier = Modifier.width(16.dp))
                }
            }

            Spacer(modifier = Modifier.height(16.dp))
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                shape = RoundedCornerShape(4.dp),
                backgroundColor = Color.White
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // "My info" goes to the same "info" route as the header card, but this row has
                    // no debounce, so rapid taps each call navigate.
                    MyText("我的信息") {
                        controller?.navigate("info")
                    }
                    // Dividers sit only between rows, so nothing is drawn after the last row.
                    Divider(color = grey1)
                    MyText("用户日志") {
                        controller?.navigate("user_log")
                    }
                    Divider(color = grey1)
                    // "Version update" shows a fixed "no new version" toast; no check is made
                    // here.
                    MyText("版本更新") {
                        showToast("暂无新版本")
                    }
                }
            }
        }
    }
}
