// Stand-in for Compose Material 2 (androidx.compose.material, not served here), handing on to material3.
package androidx.compose.material

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.material3.MaterialTheme as Material3Theme
import androidx.compose.material3.Shapes as Material3Shapes
import androidx.compose.material3.Typography as Material3Typography

/**
 * Provides [colors] and [shapes] to Material 2 readers and hands the theme on to material3, whose
 * components the other stand-ins draw with.
 */
@Composable
fun MaterialTheme(
    colors: Colors,
    typography: Typography,
    shapes: Shapes,
    content: @Composable () -> Unit,
) {
    CompositionLocalProvider(LocalColors provides colors, LocalShapes provides shapes) {
        // Only typography.body1 is handed on, as material3's bodyLarge.
        Material3Theme(
            colorScheme = colors.toColorScheme(),
            shapes = Material3Shapes(small = shapes.small, medium = shapes.medium, large = shapes.large),
            typography = Material3Typography(bodyLarge = typography.body1),
            content = content,
        )
    }
}

/**
 * Has no typography property, which Material 2's MaterialTheme object also offers.
 */
object MaterialTheme {
    val colors: Colors
        @Composable
        @ReadOnlyComposable
        get() = LocalColors.current

    val shapes: Shapes
        @Composable
        @ReadOnlyComposable
        get() = LocalShapes.current
}
