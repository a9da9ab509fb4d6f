/*
 * Draws a row of five dots centred in a full-width canvas 60 dp tall, with one dot enlarged at a
 * time. HorizontalDottedProgressBar runs an endless float animation and gives its current value to
 * DrawCanvas on each frame. DrawCanvas works out from that value which dot to enlarge.
 */
package com.zenlemex.cczhhw.ui.composeui

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp

/*
 * 点的进度条
 **/
@Composable
public fun HorizontalDottedProgressBar() {
    // The dot colour comes from the current MaterialTheme's onPrimary, so it follows the theme.
    val color = MaterialTheme.colors.onPrimary
    val infiniteTransition = rememberInfiniteTransition()
    // Runs 0 to 5 and back every 700 ms. state.toInt() picks which dot is enlarged.
    val state = infiniteTransition.animateFloat(
        initialValue = 0f, targetValue = 5f, animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 700, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        )
    )
    DrawCanvas(state = state.value, color = color)
}

@Composable
fun DrawCanvas(
    state: Float,
    color: Color
) {
    Canvas(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp)
    ) {
        // Dp.value is the bare number with no density conversion, so the radius of 4 and the gap
        // of 6 are used as pixels.
        val length = 4.dp.value
        val gapWidth = 6.dp.value
        // For example, dot i=3 sits at the centre, and each step of i moves a dot 8 + 6 = 14 px,
        // so dot 1 sits 28 px left of the centre.
        for (i in 1..5) {
            // The state value 0..5 truncates to 0–4 for the dots. At exactly 5 no index matches,
            // so no dot is enlarged.
            if (i - 1 == state.toInt()) {
                //放大
                drawCircle(
                    brush = SolidColor(color),
                    radius = length * 2,
                    center = Offset(
                        center.x + (length * 2 * (i - 3)) + ((i - 3) * gapWidth),
                        center.y
                    )
                )
            } else {
                // The centre is the same as in the enlarged branch, so only the radius changes
                // when a dot grows.
                drawCircle(
                    brush = SolidColor(color),
                    radius = length,
                    center = Offset(
                        center.x + (length * 2 * (i - 3)) + ((i - 3) * gapWidth),
                        center.y
                    )
                )
            }
        }

    }
}
