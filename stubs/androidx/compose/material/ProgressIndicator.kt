// Stand-in for Compose Material 2 (androidx.compose.material, not served here), handing on to material3.
package androidx.compose.material

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.material3.CircularProgressIndicator as Material3CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator as Material3LinearProgressIndicator

/** A bar filled to [progress] (0 to 1) over a 24% track of [color], without material3's gap and stop dot. */
@Composable
fun LinearProgressIndicator(
    progress: Float,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colors.primary,
) {
    // The track is always 24% of color; Material 2 lets backgroundColor and strokeCap override it.
    Material3LinearProgressIndicator(
        progress = { progress },
        modifier = modifier,
        color = color,
        trackColor = color.copy(alpha = 0.24f),
        strokeCap = StrokeCap.Butt,
        gapSize = 0.dp,
        drawStopIndicator = {},
    )
}

// Called by accompanist-swiperefresh's own indicator (not by the app): parameters in Material 2's
// order and types so that its JVM name and descriptor link.
@Composable
fun CircularProgressIndicator(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colors.primary,
    strokeWidth: Dp = 4.dp,
    backgroundColor: Color = Color.Transparent,
    strokeCap: StrokeCap = StrokeCap.Square,
) {
    Material3CircularProgressIndicator(
        modifier = modifier,
        color = color,
        strokeWidth = strokeWidth,
        trackColor = backgroundColor,
        strokeCap = strokeCap,
    )
}
