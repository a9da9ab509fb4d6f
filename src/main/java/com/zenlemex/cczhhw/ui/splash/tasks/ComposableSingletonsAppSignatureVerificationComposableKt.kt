/*
 * Holds four composable lambdas for the app signature verification step. lambda_1 renders
 * AppSignatureVerificationComposableSection for the given view model, and the other three render
 * fixed texts: a RowScope button label about exiting to the app store, a "warning" title, and a
 * message about using an unofficial build.
 */
package com.zenlemex.cczhhw.ui.splash.tasks

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.zenlemex.cczhhw.ui.splash.SplashViewModel

internal object ComposableSingletonsAppSignatureVerificationComposableKt {
    internal val lambda_1: @Composable (SplashViewModel) -> Unit = { viewModel ->
        viewModel.run { AppSignatureVerificationComposableSection(this) }
    }

    internal val lambda_2: @Composable RowScope.() -> Unit = {
        Text("退出去应用商店下载")
    }

    internal val lambda_3: @Composable () -> Unit = {
        Text("警告")
    }

    internal val lambda_4: @Composable () -> Unit = {
        Text("您当前使用的应用非官方版本，请前往官方渠道下载正版。")
    }
}
