package com.zenlemex.common_home.ui

import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zenlemex.common.theme.white
import com.zenlemex.common.utils.showToast
import com.zenlemex.common_home.R

@Composable
fun HomeTop() {

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(160.dp),
        contentAlignment = Alignment.TopStart
    ) {

        // The image scales to the box width and keeps its aspect ratio.
        Image(
            painter = painterResource(R.mipmap.hometop_bg),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize(),
            contentScale = ContentScale.FillWidth
        )

        // The offset moves the row 30 dp down without changing its measured size inside the 160 dp
        // box.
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


            // The weight lets the pill take whatever width the text column and the icon button
            // leave. The clip comes before clickable so the press ripple stays inside the rounded
            // shape. A value of 50 percent gives fully round ends.
            Box(
                modifier = Modifier

                    .weight(1f)
                    .height(30.dp)
                    .background(white, RoundedCornerShape(50))
                    .clip(RoundedCornerShape(50))
                    .clickable {

                        val now = System.currentTimeMillis()

                        // A click counts only when at least 800 ms have passed since the last
                        // accepted one. For example, with an accepted click at 10,000, a click at
                        // 10,500 is ignored and one at 10,800 passes. Because the stored time
                        // starts at 0, the first click always passes.
                        if (now - 800 >= clickTime.value) {
                            showToast("搜索")
                            // Only accepted clicks update the stored time, so ignored clicks never
                            // push the window further out.
                            clickTime.value = now
                        }
                    }

            ) {


            }

            Spacer(modifier = Modifier.width(10.dp))

            IconButton(onClick = {
            }) {

                Icon(
                    painter = painterResource(R.mipmap.ic_admin_home_notices),
                    contentDescription = null,
                    tint = white
                )
            }


        }
    }


}
