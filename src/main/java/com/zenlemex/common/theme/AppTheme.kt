package com.zenlemex.common.theme

import androidx.compose.runtime.Composable

object AppTheme {

    /**
     * Can only be read inside a composable. It returns the nearest value provided through
     * localAppColors.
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
