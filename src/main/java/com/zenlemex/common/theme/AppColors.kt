/*
 * Holds one theme's color slots, each backed by Compose snapshot state, so any composable that
 * reads a slot recomposes when that slot's value changes. Values arrive through the constructor.
 * Only themeUi, textPrimary, mainColor and primaryBtnBg can be reassigned from elsewhere in the
 * module; every other slot can be set only inside the class.
 */
package com.zenlemex.common.theme

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color

class AppColors(
    themeUi: Color,
    background: Color,
    listItem: Color,
    divider: Color,
    textPrimary: Color,
    textSecondary: Color,
    mainColor: Color,
    card: Color,
    icon: Color,
    info: Color,
    warn: Color,
    success: Color,
    error: Color,
    primaryBtnBg: Color,
    secondBtnBg: Color,
    hot: Color,
    placeholder: Color,
) {
    // 使用 mutableStateOf 来动态更新颜色值
    var themeUi by mutableStateOf(themeUi) // 主题UI
        /**
         * Internal setter: code in this module may replace this color at runtime, and composables
         * that read it redraw with the new value.
         */
        internal set
    var background by mutableStateOf(background) // 页面背景色
        /**
         * Private setter: after construction, only this class can change the slot.
         */
        private set
    var listItem by mutableStateOf(listItem) // 列表Item
        private set
    var divider by mutableStateOf(divider) // 分割线
        private set
    var textPrimary by mutableStateOf(textPrimary) // 主要字体颜色
        internal set
    var textSecondary by mutableStateOf(textSecondary) // 次要字体颜色
        private set
    var mainColor by mutableStateOf(mainColor) // 主要颜色
        internal set
    var card by mutableStateOf(card) // 卡片颜色
        private set
    var icon by mutableStateOf(icon) // 图标颜色
        private set
    var info by mutableStateOf(info) // 提示颜色
        private set
    var warn by mutableStateOf(warn) // 警告颜色
        private set
    var success by mutableStateOf(success) // 成功颜色
        private set
    var error by mutableStateOf(error) // 错误颜色
        private set
    var primaryBtnBg by mutableStateOf(primaryBtnBg) // 主要按钮背景色
        internal set
    var secondBtnBg by mutableStateOf(secondBtnBg) // 次要按钮背景色
        private set
    var hot by mutableStateOf(hot) // 热点颜色
        private set
    var placeholder by mutableStateOf(placeholder) // 默认占位颜色
        private set
}
