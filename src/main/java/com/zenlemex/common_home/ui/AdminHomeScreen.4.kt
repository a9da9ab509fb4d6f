package com.zenlemex.common_home.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zenlemex.common.theme.Color_333
import com.zenlemex.common.theme.Grey2
import com.zenlemex.common.theme.ThemeColor
import com.zenlemex.common.theme.Yellow1
import com.zenlemex.common_home.model.HomeBean

// Draws a bordered card with a title, a number and a content line stacked in a centred column.
@Composable
fun HomeText(bean: HomeBean, modifier: Modifier) {
    // The caller's modifier comes first, so its size or weight sets the card bounds. The border is
    // added before the padding, so the 10dp sits inside the border and the text never touches it.
    Column(
        modifier
            .border(1.dp, Grey2, RoundedCornerShape(5.dp))
            .padding(vertical = 10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = bean.title,
            color = ThemeColor,
            fontSize = 12.sp
        )
        // All three lines share 12sp, so only the bold weight and Yellow1 set the number apart.
        Text(
            text = bean.number,
            color = Yellow1,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold
        )
        Text(
            text = bean.content,
            color = Color_333,
            fontSize = 12.sp
        )
    }
}
