package com.zenlemex.common_home.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zenlemex.common.theme.color_333
import com.zenlemex.common.theme.color_999
import com.zenlemex.common_home.utils.TimePickerUtils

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
                    TimePickerUtils.showTimePicker(context) { homeViewModel.startTime.value = it }.show()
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
                    TimePickerUtils.showTimePicker(context) { homeViewModel.endTime.value = it }.show()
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
