/*
 * Holds one reusable composable lambda that draws a white 16sp "确定" label in a button row. It
 * lives in an object, so it is created only once.
 */
package com.zenlemex.common_mail.composeui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

object ComposableSingletonsMyPersonDialogKt {
    // Content of the dialog's confirm button
    internal val confirmLabel: @Composable RowScope.() -> Unit = {
        Text("确定", color = Color.White, fontSize = 16.sp)
    }
}
