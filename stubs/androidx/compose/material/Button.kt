// Stand-in for Compose Material 2 (androidx.compose.material, not served here), handing on to material3.
package androidx.compose.material

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Button as Material3Button
import androidx.compose.material3.ButtonDefaults as Material3ButtonDefaults
import androidx.compose.material3.TextButton as Material3TextButton

@Composable
fun Button(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    elevation: ButtonElevation? = ButtonDefaults.elevation(),
    shape: Shape = MaterialTheme.shapes.small,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    content: @Composable RowScope.() -> Unit,
) {
    // Takes material3's minimum size and label text style, not Material 2's 64 by 36dp minimum and
    // button typography.
    Material3Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = colors,
        elevation = elevation,
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
        content = content,
    )
}

@Composable
fun TextButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit,
) {
    // Always enabled, in material3's text button colours. Material 2's TextButton also takes
    // enabled, colors and border.
    Material3TextButton(
        onClick = onClick,
        modifier = modifier,
        shape = MaterialTheme.shapes.small,
        contentPadding = PaddingValues(8.dp),
        content = content,
    )
}

object ButtonDefaults {
    /** Material 2 button elevations: [defaultElevation] at rest, 8dp pressed, 4dp hovered or focused. */
    @Composable
    fun elevation(defaultElevation: Dp = 2.dp): ButtonElevation =
        Material3ButtonDefaults.buttonElevation(
            defaultElevation = defaultElevation,
            pressedElevation = 8.dp,
            focusedElevation = 4.dp,
            hoveredElevation = 4.dp,
            disabledElevation = 0.dp,
        )

    @Composable
    fun buttonColors(
        backgroundColor: Color = MaterialTheme.colors.primary,
        disabledBackgroundColor: Color =
            MaterialTheme.colors.onSurface.copy(alpha = 0.12f).compositeOver(MaterialTheme.colors.surface),
    ): ButtonColors =
        Material3ButtonDefaults.buttonColors(
            containerColor = backgroundColor,
            contentColor = contentColorFor(backgroundColor),
            disabledContainerColor = disabledBackgroundColor,
        )
}
