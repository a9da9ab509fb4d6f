package com.zenlemex.cczhhw.ui.splash.tasks

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.zenlemex.cczhhw.ui.home.HomeActivity
import com.zenlemex.cczhhw.ui.splash.SplashViewModel

@Composable
fun StartMainActivitySection(viewModel: SplashViewModel) {
    // The intent targets HomeActivity and is started from the composition's current context.
    val intent = Intent(LocalContext.current, HomeActivity::class.java)
    LocalContext.current.startActivity(intent)
}
