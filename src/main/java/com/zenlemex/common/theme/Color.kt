/*
 * Defines fixed color constants that the light and dark palettes draw from. Each literal is read
 * as 0xAARRGGBB, so the first two hex digits give the alpha.
 */
package com.zenlemex.common.theme

import androidx.compose.ui.graphics.Color

/**
 * 基础颜色
 */
val Transparent = Color(0x00000000) // 透明色
/**
 * Used by both palettes as mainColor, and by the light palette also as themeUi and primaryBtnBg.
 */
val themeColor: Color = Color(0xFF279EFF)
/**
 * Alpha 0x25 is 37 of 255, so this black is only about 15% opaque.
 */
val splashText: Color = Color(0x25000000)
val screenBg: Color = Color(0xFFF4F4F4)
val white: Color = Color(0xFFFFFFFF)
val white1: Color = Color(0xFFF7F7F7)
val white2: Color = Color(0xFFEDEDED)
val white3: Color = Color(0xFFE5E5E5)
val white4: Color = Color(0xFFD5D5D5)
val white5: Color = Color(0xFFCCCCCC)
val black: Color = Color(0xFF000000)
val black1: Color = Color(0xFF1E1E1E)
val black2: Color = Color(0xFF111111)
val black3: Color = Color(0xFF191919)
val black4: Color = Color(0xFF252525)
val black5: Color = Color(0xFF2C2C2C)
val black6: Color = Color(0xFF07130A)
val black7: Color = Color(0xFF292929)
val grey1: Color = Color(0xFFEBEBEB)
val grey2: Color = Color(0xFFCCC7BF)
val grey3: Color = Color(0xFF767676)
val grey4: Color = Color(0xFFB2B2B2)
val grey5: Color = Color(0xFF5E5E5E)
val green1: Color = Color(0xFFB0EB6E)
val green2: Color = Color(0xFF6DB476)
val green3: Color = Color(0xFF67BF63)
val red: Color = Color(0xFFFF0000)
val red1: Color = Color(0xFFEA4533)
val red2: Color = Color(0xFFDD302E)
val red3: Color = Color(0xFFF77B7A)
val red4: Color = Color(0xFFD42220)
val red5: Color = Color(0xFFC51614)
val red6: Color = Color(0xFFF74D4B)
val red7: Color = Color(0xFFDC514E)
val red8: Color = Color(0xFFCBC7BF)
val yellow1: Color = Color(0xFFF6CA23)
val blue: Color = Color(0xFF0000FF)
val info: Color = Color(0xFF018786)
val warn: Color = Color(0xFFD87831)
/**
 * These color_ constants are fully opaque, and each name repeats its own RGB hex digits.
 */
val color_333: Color = Color(0xFF333333)
val color_666: Color = Color(0xFF666666)
val color_999: Color = Color(0xFF999999)
val color_E6E8ED: Color = Color(0xFFE6E8ED)
val color_ED7B18: Color = Color(0xFFED7B18)
val color_3FD8BA: Color = Color(0xFF3FD8BA)
val color_3B65AD: Color = Color(0xFF3B65AD)
val color_DFA600: Color = Color(0xFFDFA600)
