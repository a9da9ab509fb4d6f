/*
 * Supplies app colors through a composition local and wraps content in MaterialTheme. The AppTheme
 * composable reads the system dark setting during composition and provides the matching palette.
 * AppTheme.colors then reads that palette back from any composable below it. Outside any AppTheme
 * call, the local falls back to the light palette.
 */
package com.zenlemex.common.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

object AppTheme {

    /**
     * Reads the nearest provided palette, so it must be called during composition; with no
     * AppTheme above the caller it returns LightColorPalette.
     */
    val colors: AppColors
        @Composable
        get() = localAppColors.current

    /**
     *  定义主题 包含白天和黑夜
     */
    enum class Theme {
        Light, Dark;
    }
}

/**
 * Single shared instance, so a write to one of its internal setters reaches every composable that
 * reads the light palette.
 */
private val LightColorPalette = AppColors(
    themeUi = themeColor,
    background = screenBg,
    listItem = white,
    divider = white3,
    textPrimary = color_333,
    textSecondary = color_999,
    mainColor = themeColor,
    card = white,
    icon = color_666,
    info = info,
    warn = warn,
    success = green3,
    error = red1,
    primaryBtnBg = themeColor,
    secondBtnBg = white1,
    hot = red,
    placeholder = white3,
)

/**
 * The dark palette reuses the light palette's mainColor, info and warn; every other slot gets its
 * own dark value.
 */
private val DarkColorPalette = AppColors(
    themeUi = black1,
    background = black2,
    listItem = black3,
    divider = black4,
    textPrimary = white4,
    textSecondary = grey3,
    mainColor = themeColor,
    card = black1,
    icon = grey4,
    info = info,
    warn = warn,
    success = green2,
    error = red2,
    primaryBtnBg = black7,
    secondBtnBg = black5,
    hot = red4,
    placeholder = grey5,
)

/**
 * The AppColors in force; AppTheme { } provides the light or the dark ones.
 */
internal val localAppColors = compositionLocalOf { LightColorPalette }

/**
 * Light or dark AppColors by the system setting, around MaterialTheme.
 */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    val dark = isSystemInDarkTheme()
    // The same flag picks both the custom palette and the Material colors, so the two always
    // switch together.
    CompositionLocalProvider(localAppColors provides if (dark) DarkColorPalette else LightColorPalette) {
        // Material gets its stock dark or light colors, not colors derived from AppColors; the
        // only custom typography is body1 at 16sp.
        MaterialTheme(
            colors = if (dark) darkColors() else lightColors(),
            typography = Typography(body1 = TextStyle(fontSize = 16.sp)),
            shapes = Shapes(),
            content = content
        )
    }
}
