// Stand-in for Compose Material 2 (androidx.compose.material, not served here), handing on to material3.
package androidx.compose.material

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A 1dp bar filled with [color]. Built on foundation as Material 2 does, so a caller's
 * width(1.dp).height(20.dp) gives a filled vertical bar (material3's divider draws a centred line).
 */
@Composable
fun Divider(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colors.onSurface.copy(alpha = 0.12f),
) {
    // Always 1dp thick with no indent. Material 2's Divider also takes thickness and startIndent.
    Box(modifier.fillMaxWidth().height(1.dp).background(color))
}
