/*
 * Holds the composable lambdas for the privacy agreement step. section renders
 * PrivacyAgreementSection and is used as the content of PrivacyAgreementComposable. agreeLabel and
 * disagreeLabel are called inside the dialog's buttons, with each button's RowScope as receiver,
 * and privacyTitle renders a title text.
 */
package com.zenlemex.cczhhw.ui.splash.tasks

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.zenlemex.cczhhw.ui.splash.SplashViewModel

internal object ComposableSingletonsPrivacyAgreementComposableKt {
    internal val section: @Composable (SplashViewModel) -> Unit = { viewModel ->
        PrivacyAgreementSection(viewModel)
    }

    internal val agreeLabel: @Composable RowScope.() -> Unit = {
        Text("同意", color = Color.White)
    }

    internal val disagreeLabel: @Composable RowScope.() -> Unit = {
        Text("不同意", color = Color.White)
    }

    internal val privacyTitle: @Composable () -> Unit = {
        Text("隐私协议")
    }
}
