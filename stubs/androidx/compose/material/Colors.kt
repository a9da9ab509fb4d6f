// Stand-in for Compose Material 2 (androidx.compose.material, not served here), handing on to material3.
package androidx.compose.material

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse

/** The Material 2 palette. MaterialTheme hands it on to material3 as a ColorScheme. */
class Colors(
    val primary: Color,
    val primaryVariant: Color,
    val secondary: Color,
    val secondaryVariant: Color,
    val background: Color,
    val surface: Color,
    val error: Color,
    val onPrimary: Color,
    val onSecondary: Color,
    val onBackground: Color,
    val onSurface: Color,
    val onError: Color,
    val isLight: Boolean,
)

/** The Material 2 baseline light palette with the given primary and secondary colours. */
fun lightColors(
    primary: Color = Color(0xFF6200EE),
    primaryVariant: Color = Color(0xFF3700B3),
    secondary: Color = Color(0xFF03DAC6),
): Colors = Colors(
    primary = primary,
    primaryVariant = primaryVariant,
    secondary = secondary,
    secondaryVariant = Color(0xFF018786),
    background = Color.White,
    surface = Color.White,
    error = Color(0xFFB00020),
    onPrimary = Color.White,
    onSecondary = Color.Black,
    onBackground = Color.Black,
    onSurface = Color.Black,
    onError = Color.White,
    isLight = true,
)

/** The Material 2 baseline dark palette with the given primary and secondary colours. */
fun darkColors(
    primary: Color = Color(0xFFBB86FC),
    primaryVariant: Color = Color(0xFF3700B3),
    secondary: Color = Color(0xFF03DAC6),
): Colors = Colors(
    primary = primary,
    primaryVariant = primaryVariant,
    secondary = secondary,
    secondaryVariant = secondary,
    background = Color(0xFF121212),
    surface = Color(0xFF121212),
    error = Color(0xFFCF6679),
    onPrimary = Color.Black,
    onSecondary = Color.Black,
    onBackground = Color.White,
    onSurface = Color.White,
    onError = Color.Black,
    isLight = false,
)

/**
 * The "on" colour of the theme colour [backgroundColor]; for a colour outside the palette, the
 * current content colour.
 */
@Composable
@ReadOnlyComposable
fun contentColorFor(backgroundColor: Color): Color {
    val colors = MaterialTheme.colors
    return when (backgroundColor) {
        colors.primary, colors.primaryVariant -> colors.onPrimary
        colors.secondary, colors.secondaryVariant -> colors.onSecondary
        colors.background -> colors.onBackground
        colors.surface -> colors.onSurface
        colors.error -> colors.onError
        else -> Color.Unspecified
    }.takeOrElse { LocalContentColor.current }
}

/** Primary in a light theme, surface in a dark one: the default of bars and tab rows. */
internal val Colors.primarySurface: Color
    get() = if (isLight) primary else surface

internal val LocalColors = staticCompositionLocalOf { lightColors() }

/**
 * Only these ten colours carry over. Every other material3 role, such as tertiary or the
 * containers, keeps the baseline light or dark value, and primaryVariant and secondaryVariant are
 * dropped.
 */
internal fun Colors.toColorScheme(): ColorScheme =
    (if (isLight) lightColorScheme() else darkColorScheme()).copy(
        primary = primary,
        onPrimary = onPrimary,
        secondary = secondary,
        onSecondary = onSecondary,
        background = background,
        onBackground = onBackground,
        surface = surface,
        onSurface = onSurface,
        error = error,
        onError = onError,
    )
