/*
 * A white card with 10dp rounded corners that spans the full width and wraps the given content.
 */
package com.zenlemex.common.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zenlemex.common.theme.white

/**
 * 白色圆角卡片
 */
@Composable
fun MyCard(content: @Composable () -> Unit) {
    // Zero elevation draws the card flat against its background, with no shadow.
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(10.dp),
        backgroundColor = white,
        elevation = 0.dp,
        content = content
    )
}
