package com.zenlemex.cczhhw.ui.splash.tasks

import androidx.compose.runtime.Composable
import com.zenlemex.cczhhw.ui.splash.ISplashComposableTask
import com.zenlemex.cczhhw.ui.splash.SplashViewModel

internal class StartMainActivityComposable : ISplashComposableTask {

    override val index: Int
        get() = 2

    /**
     * Composing this task only calls findIsFrist; it draws no UI of its own.
     */
    override val content: @Composable (viewModel: SplashViewModel) -> Unit = { viewModel ->
        viewModel.findIsFrist()
    }
}
