/*
 * Draws a fixed-height confirmation card with a title band, a centred message and a Cancel/Confirm
 * button pair, and passes each button press to a callback from the caller. The composable holds no
 * state of its own: the caller supplies the text and decides what happens on onCancel or
 * onConfirm, such as hiding the card. Layout runs top to bottom in one Column: a 50 dp header, a
 * message area, then the buttons.
 */
package com.zenlemex.common.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zenlemex.common.R

/**
 * Every parameter has a default, so a bare call shows empty title and message text and two buttons
 * whose clicks do nothing.
 */
@Composable
fun BottomSheetDialog(
    title: String = "",
    content: String = "",
    onCancel:() -> Unit = {},
    onConfirm:() -> Unit = {},
) {
    // One 10 dp radius is shared by the card outline and the header's top corners so their curves
    // line up.
    val shape = RoundedCornerShape(10.dp)
    Card(
        Modifier
            .fillMaxWidth()
            .height(284.dp)
            .background(color = Color.Transparent),
        shape = shape,
        elevation = 4.dp,
    ) {
        Column(
            Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            // Only the header's top corners are rounded, so its background fills the card's top
            // edge while its bottom edge meets the message area square.
            Box(modifier = Modifier
                .clip(shape = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp, bottomEnd = 0.dp, bottomStart = 0.dp))
                .fillMaxWidth()
                .background(color = colorResource(id = R.color.dialog_title_bg))
                .height(50.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = title,
                    color = colorResource(id = R.color.item_text_11),
                    fontSize = 15.sp,
                )
            }

            // The Column hands this box the height left after the header, so 0.7 of 284 - 50 = 234
            // dp gives about 164 dp, leaving roughly 70 dp for the 45 dp buttons.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(0.7f),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = content,
                    color = colorResource(id = R.color.item_text_6),
                    fontSize = 22.sp,
                )
            }


            // At 90% width the row leaves a side margin, and each button's weight of 1f splits the
            // remaining width equally.
            Row(
                Modifier.fillMaxWidth(0.9f),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                Button(
                    onClick = { onCancel.invoke() },
                    modifier = Modifier
                        .weight(1f)
                        .height(45.dp),
                    shape = RoundedCornerShape(5.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = colorResource(R.color.gray_bg)
                    ),
                    content = { Text(text = "Cancel", color = Color.White) },
                )
                // The spacer's fixed 20 dp is taken from the row before the weighted buttons share
                // what is left.
                Spacer(modifier = Modifier.width(20.dp))
                // Confirm takes the primary colour, while Cancel uses the grey background.
                Button(
                    onClick = { onConfirm.invoke() },
                    modifier = Modifier
                        .weight(1f)
                        .height(45.dp),
                    shape = RoundedCornerShape(5.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = colorResource(R.color.colorPrimary)
                    ),
                    content = { Box(contentAlignment = Alignment.Center) { Text(text = "Confirm", color = Color.White) } },
                )
            }
        }
    }
}
