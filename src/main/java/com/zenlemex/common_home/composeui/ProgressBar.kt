/*
 * Draws a horizontal progress bar as a rounded Surface painted in backgroundColor, with a
 * rectangle in color drawn over its leading part. The clip keeps that rectangle inside the rounded
 * corners.
 */
package com.zenlemex.common_home.composeui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

@Composable
fun ProgressBar(
    modifier: Modifier,
    progress: Float,
    color: Color,
    cornerRadius: Dp,
    backgroundColor: Color) {

    // The draw lambda is remembered under progress and color, so it is rebuilt whenever either
    // value changes.
    Surface(
        modifier = modifier
            .clip(RoundedCornerShape(cornerRadius))
            .drawWithContent(remember(progress, color) {
                {
                    // Content is drawn first so the fill sits on top. progress is a fraction: 0.25
                    // on a 200 px width fills 50 px, and anything past 1 is cut off by the clip.
                    drawContent()
                    // Fill the leading fraction of the bar with the progress color
                    drawRect(
                        color = color,
                        size = size.copy(
                            width = size.width * progress
                        )
                    )
                }
            }),
        shape = RoundedCornerShape(cornerRadius),
        color = backgroundColor) {}
}
