/*
 * A splash step: its ordering key and the composable that draws it for a given view model.
 */
package com.zenlemex.cczhhw.ui.splash

import androidx.compose.runtime.Composable

/**
 * One step of the splash screen; SplashViewModel composes the tasks one at a time in index order.
 */
interface ISplashComposableTask {
    val index: Int
    val content: @Composable (SplashViewModel) -> Unit
}
