/*
 * Holds one lambda that renders StartMainActivitySection for the given splash view model, created
 * once in this object and reused.
 */
package com.zenlemex.cczhhw.ui.splash.tasks

import androidx.compose.runtime.Composable
import com.zenlemex.cczhhw.ui.splash.SplashViewModel

internal object ComposableSingletonsStartMainActivityComposableKt {
    internal val section: @Composable (SplashViewModel) -> Unit = { viewModel ->
        viewModel.run {
            StartMainActivitySection(this)
        }
    }
}
