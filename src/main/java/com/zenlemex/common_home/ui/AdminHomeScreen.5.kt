package com.zenlemex.common_home.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.zenlemex.common.theme.color_333
import com.zenlemex.common.theme.grey2
import com.zenlemex.common.theme.red
import com.zenlemex.common.theme.themeColor
import com.zenlemex.common.theme.yellow1
import com.zenlemex.common_home.R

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

@Composable
fun BottomNavigation(navController: NavHostController) {
    // Tab switching uses this inner controller, while each screen receives the outer
    // navController.
    val childNavController = rememberNavController()
    // The Box stacks its children, so the bar drawn after NavHost overlays the bottom of each
    // full-size page.
    Box(modifier = Modifier.fillMaxSize()) {
        // 顶层显示具体的页面
        NavHost(
            navController = childNavController,
            startDestination = TabItem.Data.route
        ) {
            // Routes must match the TabItem routes given to BottomNavView. The start is Data, not
            // the first tab, Map.
            composable(TabItem.Map.route) { PschemeScreen(navController) }
            composable(TabItem.Data.route) { DataScreen(navController) }
            composable(TabItem.Approve.route) { ApproveScreen(navController) }
            composable(TabItem.Workplane.route) { OtherScreen(navController) }
        }
        // 底部显示导航栏
        BottomNavView(
            modifier = Modifier.align(Alignment.BottomCenter),//底部居中对齐
            items = listOf(
                TabItem.Map, TabItem.Data, TabItem.Approve,TabItem.Workplane
            ),
            navController = childNavController,
            activeColor = colorResource(id = R.color.purple_TabItem),
            inActiveColor = colorResource(id = R.color.gray_TabItem)
        )
    }
}
