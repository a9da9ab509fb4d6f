/*
 * Defines a splash task with index 2 whose composable content only calls findIsFrist on the view
 * model, plus a separate composable that builds an intent for HomeActivity from the current
 * context and starts it.
 */
package com.zenlemex.cczhhw.ui.splash.tasks

import androidx.compose.runtime.Composable
import com.zenlemex.cczhhw.ui.splash.ISplashComposableTask
import com.zenlemex.cczhhw.ui.splash.SplashViewModel
import android.content.Intent
import androidx.compose.ui.platform.LocalContext
import com.zenlemex.cczhhw.ui.home.HomeActivity

internal class StartMainActivityComposable : ISplashComposableTask {

    override val index: Int
        get() = 2

    /**
     * The content draws nothing and delegates entirely to the view model's findIsFrist call.
     */
    override val content: @Composable (viewModel: SplashViewModel) -> Unit = { viewModel ->
        viewModel.findIsFrist()
    }
}

@Composable
fun StartMainActivitySection(viewModel: SplashViewModel) {
    // The composition's current context both builds the intent and launches it.
    val intent = Intent(LocalContext.current, HomeActivity::class.java)
    LocalContext.current.startActivity(intent)
}
