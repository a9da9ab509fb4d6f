/*
 * Holds a single stored composable that draws the logout label as red 16sp text inside a row.
 */
package com.zenlemex.common_my.ui.info

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

import com.zenlemex.common.theme.red

@Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")
object ComposableSingletonsInfoScreenKt {
    @JvmField
    var logoutLabel: @Composable RowScope.() -> Unit = {
        Text(text = "退出登录", color = red, fontSize = 16.sp)
    }
}
