package com.zenlemex.common_home.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.GridCells
import androidx.compose.foundation.lazy.LazyVerticalGrid
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.zenlemex.common.theme.color_333
import com.zenlemex.common.theme.white
import com.zenlemex.common_home.model.AdminTab
import com.zenlemex.common_home.model.HomeBean

@Composable
fun HomeTopList(controller: NavHostController? = null) {
    val list = remember { AdminTab.values().map { it.value } }
    // GridCells.Adaptive(80.dp) fits as many columns as keep each cell at least 80dp with the 10dp
    // gaps; a 360dp width gives 4 columns (4 × 80 + 3 × 10 = 350). The fixed 200dp height minus
    // 40dp of vertical padding leaves 160dp, so extra rows scroll inside the grid.
    LazyVerticalGrid(
        cells = GridCells.Adaptive(80.dp),
        Modifier
            .height(200.dp)
            .background(white)
            .padding(vertical = 20.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        items(list.size) {
            TabItem(list, controller)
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
