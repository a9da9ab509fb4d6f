/*
 * Shows a modal card with one contact's details: the name, organisation, department and mobile
 * from a ContactBean, each shown as empty text when the bean or that field is null. PersonDialog
 * builds the whole layout inside the AlertDialog's buttons slot, with no separate title or text
 * slot. A tap on the header close icon or a dismiss request from outside the card goes to
 * onDismiss, and the full-width button goes to onConfirm. DialogItem draws each label and value
 * row. The dialog stays on screen while it is composed, so the caller must stop composing it in
 * response to these callbacks.
 */
package com.zenlemex.common_mail.composeui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Divider
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties

import com.zenlemex.common.R
import com.zenlemex.common.room.person.ContactBean
import com.zenlemex.common.theme.color_999
import com.zenlemex.common.theme.screenBg

/**
 * Both callbacks default to no-ops, so a caller that passes none gets a dialog whose close icon
 * and button have no effect.
 */
@Composable
fun PersonDialog(
    bean: ContactBean? = null,
    onConfirm: () -> Unit = {},
    onDismiss: () -> Unit = {}
) {
    // fillMaxWidth(0.95f) asks for 95% of the width the dialog window gives its content, not 95%
    // of the screen.
    AlertDialog(
        onDismissRequest = onDismiss,
        modifier = Modifier.fillMaxWidth(0.95f),
        shape = RoundedCornerShape(8.dp),
        backgroundColor = Color.White,
        contentColor = Color.Black,
        properties = DialogProperties(),
        buttons = {
            Column(
                Modifier
                    .background(Color.White)
                    .padding(bottom = 32.dp)
            ) {
                // 头部区域
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(50.dp)
                        .background(screenBg)
                        .padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Ignore taps within 800 ms of the last handled one
                    val lastClickTime = remember { mutableStateOf(0L) }
                    // The debounce stamp is remembered across recompositions and starts at 0, so
                    // the first tap always passes. For example, a tap at 1000 ms is handled and
                    // stored. A tap at 1500 ms gives 1500 - 800 = 700, which is below 1000, so it
                    // is ignored. A tap at 1800 ms gives exactly 1000 and is handled. Only handled
                    // taps update the stamp, so ignored taps do not extend the 800 ms window.
                    val clickableOnClick = Modifier.clickable(enabled = true, onClickLabel = null, role = null) {
                        val currentTimeMillis = System.currentTimeMillis()
                        if (currentTimeMillis - 800 >= lastClickTime.value) {
                            onDismiss()
                            lastClickTime.value = currentTimeMillis
                        }
                    }
                    // With a null contentDescription, accessibility services get no label for this
                    // close control.
                    Icon(
                        imageVector = Icons.Filled.Close,
                        contentDescription = null,
                        modifier = clickableOnClick.size(20.dp),
                        tint = color_999
                    )
                }


                // 人员信息区域
                Spacer(modifier = Modifier.height(20.dp))
                Column(modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                ) {
                    Text(
                        text = bean?.name ?: "",
                        fontSize = 24.sp,
                        fontWeight = FontWeight.W500,
                        color = colorResource(R.color.text_1)
                    )

                    Spacer(modifier = Modifier.height(8.dp))

                    // A divider comes before each of the three rows and one more after the last,
                    // so every row is boxed by lines above and below.
                    Divider()
                    DialogItem("机构:", bean?.orgName ?: "")

                    Divider()
                    DialogItem("部门:", bean?.deptName ?: "")

                    Divider()
                    DialogItem("电话:", bean?.mobile ?: "")

                    Divider()

                    // 确定按钮
                    Spacer(modifier = Modifier.height(24.dp))
                    // The button calls only onConfirm and not onDismiss, so the caller decides
                    // whether confirming also closes the dialog.
                    Button(
                        onClick = { onConfirm() },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(48.dp),
                        shape = RoundedCornerShape(5.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = colorResource(R.color.colorPrimary)),
                        elevation = ButtonDefaults.buttonElevation(defaultElevation = 5.dp)
                    ) {
                        Text(
                            text = "确定",
                            color = Color.White,
                            fontSize = 15.sp
                        )
                    }
                }
            }
        }
    )
}

/**
 * Draws one row of fixed 56 dp height with the label and value side by side, 8 dp apart. Neither
 * Text has a weight or maxLines, so a long value is measured in whatever width the label leaves.
 * The row height does not grow if the value takes more lines.
 */
@Composable
fun DialogItem(leftText: String = "", rightText: String = "") {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = leftText,
            fontSize = 15.sp,
            color = colorResource(R.color.item_text_8)
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = rightText,
            fontSize = 15.sp,
            color = colorResource(R.color.item_text_9)
        )
    }
}
