package com.zenlemex.common_home.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zenlemex.common.theme.Color_333
import com.zenlemex.common.theme.Grey2
import com.zenlemex.common.theme.Red
import com.zenlemex.common.theme.ThemeColor
import com.zenlemex.common.theme.Yellow1

/**
 * Takes only a modifier, and every label and count is literal text, so this always renders the
 * same content. Border and padding are chained after the caller's modifier, so they apply inside
 * whatever size the caller sets.
 */
@Composable
fun HomeText3(modifier: Modifier) {
    Column(
        modifier
            .border(1.dp, Grey2, RoundedCornerShape(5.dp))
            .padding(vertical = 10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = "管道", fontSize = 12.sp, color = ThemeColor)
        // Bottom alignment keeps the label lines level and sits each 20dp divider at the bottom
        // edge of the row.
        Row(verticalAlignment = Alignment.Bottom) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(text = "0", fontSize = 12.sp, color = Yellow1, fontWeight = FontWeight.Bold)
                Text(text = "淤塞", fontSize = 12.sp, color = Color_333)
            }
            // Each divider gets a 5dp gap on both sides, so every separator takes 11dp of row
            // width.
            Spacer(Modifier.width(5.dp))

            Divider(
                color = Grey2,
                modifier = Modifier
                    .width(1.dp)
                    .height(20.dp)
            )
            Spacer(Modifier.width(5.dp))
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(text = "0", fontSize = 12.sp, color = Yellow1, fontWeight = FontWeight.Bold)
                Text(text = "预警", fontSize = 12.sp, color = Color_333)
            }
            Spacer(Modifier.width(5.dp))

            Divider(
                color = Grey2,
                modifier = Modifier
                    .width(1.dp)
                    .height(20.dp)
            )
            Spacer(Modifier.width(5.dp))
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // Only this count uses Red; the other two use Yellow1.
                Text(text = "0", fontSize = 12.sp, color = Red, fontWeight = FontWeight.Bold)
                Text(text = "破损", fontSize = 12.sp, color = Color_333)
            }

        }
    }

}
