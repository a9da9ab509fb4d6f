package com.zenlemex.cczhhw.ui.splash.tasks

import androidx.compose.runtime.Composable
import com.zenlemex.cczhhw.ui.splash.ISplashComposableTask
import com.zenlemex.cczhhw.ui.splash.SplashViewModel

class PrivacyAgreementComposable() : ISplashComposableTask {
    /**
     * Fixed at 1 for every instance.
     */
    override val index: Int = 1
    /**
     * All instances share one lambda and render the same section.
     */
    override val content: @Composable (SplashViewModel) -> Unit =
        ComposableSingletonsPrivacyAgreementComposableKt.lambda_1
}
