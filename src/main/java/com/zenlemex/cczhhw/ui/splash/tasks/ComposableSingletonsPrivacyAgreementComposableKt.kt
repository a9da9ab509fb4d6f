package com.zenlemex.cczhhw.ui.splash.tasks

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.zenlemex.cczhhw.ui.splash.SplashViewModel

internal object ComposableSingletonsPrivacyAgreementComposableKt {
    /**
     * Held once in the object, so every task reuses this same lambda.
     */
    internal val lambda_1: @Composable (SplashViewModel) -> Unit = { viewModel ->
        PrivacyAgreementSection(viewModel)
    }

    /**
     * Both labels are white and need a RowScope receiver.
     */
    internal val lambda_2: @Composable RowScope.() -> Unit = {
        Text("同意", color = Color.White)
    }

    internal val lambda_3: @Composable RowScope.() -> Unit = {
        Text("不同意", color = Color.White)
    }

    internal val lambda_4: @Composable () -> Unit = {
        Text("隐私协议")
    }
}
