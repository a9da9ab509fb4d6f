/*
 * Shared composables for pages that load data. StatePage switches on a PageState to show a
 * spinner, an empty message, the content, or an error with a retry button, each centered by
 * CenterColumn.
 */
package com.zenlemex.common.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.sp
import com.zenlemex.common.R
import com.zenlemex.common.model.PageState

/**
 * Loading shows a progress indicator, Success the content (or an empty page when isEmpty), Error an
 * error page whose retry calls onRetry.
 */
@Composable
fun StatePage(
    state: PageState,
    onRetry: () -> Unit = {},
    content: @Composable () -> Unit
) {
    // A Success with isEmpty shows 暂无数据 instead, and content is not composed at all in that case.
    when (state) {
        is PageState.Loading -> CenterColumn { CircularProgressIndicator(color = colorResource(R.color.colorPrimary)) }
        is PageState.Success -> if (state.isEmpty) CenterColumn { Text("暂无数据", color = colorResource(R.color.text_1), fontSize = 16.sp) } else content()
        is PageState.Error -> CenterColumn {
            Text("加载失败", color = colorResource(R.color.text_1), fontSize = 16.sp)
            // With the default onRetry the retry button does nothing; a caller must pass its own
            // to reload.
            TextButton(onClick = onRetry) { Text("重试", color = colorResource(R.color.colorPrimary), fontSize = 16.sp) }
        }
    }
}

@Composable
private fun CenterColumn(content: @Composable () -> Unit) {
    // Fills the available space and centers its children both vertically and horizontally.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) { content() }
}

/**
 * The right arrow at the end of a list row.
 */
@Composable
fun ArrowImage() {
    // The null content description leaves this decorative arrow out of accessibility
    // announcements.
    Image(painter = painterResource(R.mipmap.arrow_right), contentDescription = null)
}
