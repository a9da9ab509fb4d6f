// Stand-in for Compose Material 2 (androidx.compose.material, not served here), handing on to material3.
package androidx.compose.material

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun Card(
    modifier: Modifier = Modifier,
    shape: Shape = MaterialTheme.shapes.medium,
    backgroundColor: Color = MaterialTheme.colors.surface,
    elevation: Dp = 1.dp,
    content: @Composable () -> Unit,
) {
    // The content colour always follows backgroundColor. Material 2's Card also accepts
    // contentColor and border.
    Surface(
        modifier = modifier,
        shape = shape,
        color = backgroundColor,
        contentColor = contentColorFor(backgroundColor),
        elevation = elevation,
        content = content,
    )
}
