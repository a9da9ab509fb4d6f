package com.zenlemex.cczhhw.ui.login

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.viewmodel.compose.viewModel
import com.zenlemex.cczhhw.ui.theme.DeHouShuiKuTheme
import com.google.accompanist.insets.ProvideWindowInsets
import com.google.accompanist.systemuicontroller.rememberSystemUiController

/**
 * viewModel() scopes the LoginReqViewModel to the hosting activity, so recompositions get the same
 * instance back. LoginScreen gets no controller: a successful login calls LoginActivity.toMain().
 */
val loginContent: (@Composable () -> Unit) = {
val loginViewModels = viewModel<LoginReqViewModel>()
LoginScreen(model = loginViewModels)
}

/**
 * Transparent status bar; dark icons are requested only when the current theme palette is light.
 */
val loginSurface: (@Composable () -> Unit) = {
rememberSystemUiController().setStatusBarColor(Color.Transparent, MaterialTheme.colors.isLight)
Surface(
modifier = Modifier.fillMaxSize(),
color = MaterialTheme.colors.background
) {
loginContent()
}
}

val loginWithInsets: (@Composable () -> Unit) = {
ProvideWindowInsets {
loginSurface()
}
}

/**
 * Outermost layer: the theme wraps everything, so MaterialTheme.colors inside loginSurface come
 * from DeHouShuiKuTheme.
 */
val themedLoginContent: (@Composable () -> Unit) = {
DeHouShuiKuTheme {
loginWithInsets()
}
}
