/*
 * Draws one 42 dp full-width settings-style row: a left label with an optional "NEW" badge, and on
 * the right either plain text with an arrow, or a bordered input with an optional edit/save
 * toggle. The whole row forwards taps to onClick, throttled to one per 800 ms. The isMy, isRight,
 * readOnly and isEdit flags pick which right-hand controls are built, and edits flow out through
 * onValueChange and iconClick.
 */
package com.zenlemex.common_my.comopseui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zenlemex.common.R
import com.zenlemex.common.compose.ArrowImage
import com.zenlemex.common.compose.MyTextEdit
import com.zenlemex.common.theme.color_333
import com.zenlemex.common.theme.color_999
import com.zenlemex.common.theme.color_E6E8ED
import com.zenlemex.common.theme.screenBg
import com.zenlemex.common.theme.themeColor

@Composable
fun MyText(
    string: String = "",
    color: Color = color_333,
    size: TextUnit = 14.sp,
    backgroundColor: Color = Color.White,
    rightText: String = "",
    isUpdate: Boolean = false,
    isRight: Boolean = false,
    isMy: Boolean = false,
    readOnly: Boolean = false,
    isEdit: Boolean = false,
    onValueChange: (String) -> Unit = {},
    iconClick: (Boolean) -> Unit = {},
    onClick: () -> Unit = {}

) {
    // Remembered across recompositions and starting at 0, so the first tap always passes, because
    // the current epoch time is far above 800 ms.
    var lastClickTime by remember { mutableStateOf(0L) }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .height(42.dp)
            .clickable {
                // Ignore clicks within 800 ms of the previous accepted one
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickTime >= 800) {
                    onClick()
                    // The timestamp is stored only for accepted taps. A tap at 1000 ms after one
                    // accepted at 500 ms is dropped, and the 800 ms window still counts from 500.
                    lastClickTime = currentTimeMillis
                }
            },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = if (isMy) Arrangement.SpaceBetween else Arrangement.Start
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Spacer(Modifier.width(16.dp))
            Text(
                text = string,
                color = color,
                fontSize = size
            )
            // The badge reuses the caller's font size and is clipped to a pill shape, with 50
            // percent corners, before its background is drawn.
            if (isUpdate){
                Spacer(Modifier.width(6.dp))
                Text(
                    text = "NEW",
                    modifier = Modifier
                        .clip(RoundedCornerShape(50))
                        .background(colorResource(R.color.item_text_10))
                        .padding(horizontal = 6.dp, vertical = 2.dp),
                    color = Color.White,
                    fontSize = size
                )
            }
        }
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Spacer(Modifier.width(20.dp))
            // Right-hand content appears only with isRight. isMy then shows rightText read-only as
            // plain text; otherwise an input field bound to rightText is shown.
            if (isRight) {
                if (isMy) {
                    Text(
                        text = rightText,
                        color = color,
                        fontSize = size
                    )
                } else {
                    // rightText is passed straight in as the value, so the field only changes when
                    // the caller updates it from onValueChange. weight(1f) lets it take the width
                    // left in this inner Row.
                    MyTextEdit(
                        value = rightText,
                        onValueChange = onValueChange,
                        modifier = if (readOnly) Modifier
                            .weight(1f)
                            .height(32.dp)
                            .border(
                                width = 1.dp,
                                color = color_E6E8ED,
                                shape = RoundedCornerShape(10.dp)
                            )
                            .background(screenBg, RoundedCornerShape(10.dp))
                            .padding(horizontal = 10.dp)
                        else Modifier
                            .weight(1f)
                            .height(38.dp)
                            .border(
                                width = 1.dp,
                                color = color_E6E8ED,
                                shape = RoundedCornerShape(10.dp)
                            )
                            .padding(horizontal = 10.dp),
                        hint = "",
                        readOnly = readOnly
                    )
                }
            }
            // When not isMy, a fixed 30 dp box takes the arrow's place, whether or not it holds an
            // edit control.
            if (isMy)
                ArrowImage()
            else Box(
                modifier = Modifier
                    .width(30.dp),
                contentAlignment = Alignment.Center
            ) {
                if (isEdit) {
                    Spacer(Modifier.width(10.dp))
                    // true means the pencil icon is shown. Each accepted tap flips it and reports
                    // the new value, so iconClick(false) means the save label is now showing and
                    // iconClick(true) means it is hidden again. Because it is remembered inside
                    // the isEdit branch, it starts over at true whenever that branch leaves and
                    // re-enters composition.
                    var isClick by remember { mutableStateOf(true) }
                    if (isClick) {
                        // Each branch remembers its own throttle time, starting at 0. After the
                        // icon is tapped at 10000 ms, the label appears with a fresh 0, so a label
                        // tap at 10100 ms is still accepted.
                        var lastEditClickTime by remember { mutableStateOf(0L) }
                        Icon(
                            imageVector = Icons.Filled.Edit,
                            contentDescription = null,
                            modifier = Modifier
                                .size(20.dp)
                                .clickable{
                                    val currentTimeMillis = System.currentTimeMillis()
                                    // Same 800 ms throttle as the row. A second tap on the icon
                                    // within that window neither flips the state nor calls
                                    // iconClick.
                                    if (currentTimeMillis - lastEditClickTime >= 800) {
                                        isClick = !isClick
                                        iconClick(isClick)
                                        lastEditClickTime = currentTimeMillis
                                    }
                                },
                            tint = color_999
                        )
                    } else {
                        var lastEditClickTime by remember { mutableStateOf(0L) }
                        // Shown in place of the icon while isClick is false. A tap on it flips the
                        // state back and reports true.
                        Text(
                            text = "保存",
                            modifier = Modifier.clickable {
                                val currentTimeMillis = System.currentTimeMillis()
                                if (currentTimeMillis - lastEditClickTime >= 800) {
                                    isClick = !isClick
                                    iconClick(isClick)
                                    lastEditClickTime = currentTimeMillis
                                }
                            },
                            color = themeColor,
                            fontSize = 12.sp
                        )
                    }
                }
            }
            // Trailing 16 dp margin, mirroring the 16 dp spacer before the left label.
            Spacer(Modifier.width(16.dp))
        }
    }
}
