/*
 * Shows a bundled HTML page full-screen inside a Compose Scaffold through the Accompanist WebView
 * wrapper. The address held in remembered state feeds rememberWebViewState, and that state's
 * loadingState drives a progress bar above the page while it loads. When the underlying WebView is
 * created, shared settings are applied and a JsObject is exposed to page scripts under the name
 * "android". A remembered client logs each page start.
 */
package com.zenlemex.common_news.ui

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.util.Log
import android.webkit.WebView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.google.accompanist.web.AccompanistWebViewClient
import com.google.accompanist.web.LoadingState
import com.google.accompanist.web.WebView
import com.google.accompanist.web.rememberWebViewNavigator
import com.google.accompanist.web.rememberWebViewState
import com.zenlemex.common.utils.setWebSettings

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun NewsScreen(
    viewModel: NewsViewModel = viewModel(),
    navCtrl: NavHostController? = null
) {

    val webView: MutableState<WebView?> = remember {
        mutableStateOf(null)
    }
    val context = LocalContext.current
    val url: MutableState<String> = remember { mutableStateOf("file:///android_asset/test.html") }
    // getUrl reads url.value during composition, so each recomposition passes the current address
    // into the WebView state.
    val state = rememberWebViewState(url = getUrl(url))
    val webViewNavigator = rememberWebViewNavigator()
    // Keyed on the state's current URL, so the remembered value resets whenever that URL changes.
    // A null URL becomes an empty string.
    val currentUrl: MutableState<String> = remember(state.content.getCurrentUrl()) {
        mutableStateOf(state.content.getCurrentUrl() ?: "")
    }
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { }
    ) {
        Column {
            // A custom WebViewClient and WebChromeClient can be provided via subclassing
            val webClient = remember {
                // Kept in remember so one client instance survives recompositions instead of a new
                // one being handed to the WebView each time.
                object : AccompanistWebViewClient() {
                    override fun onPageStarted(
                        view: WebView?,
                        url: String?,
                        favicon: Bitmap?
                    ) {
                        // Calling super first keeps the base client's own handling of a page start
                        // before logging.
                        super.onPageStarted(view, url, favicon)
                        Log.d("Accompanist WebView", "Page started loading for $url")
                    }
                }
            }

            // The cast below is repeated because loadingState is a property of another object, so
            // Kotlin does not smart-cast it. The progress value is a fraction from 0 to 1.
            if (state.loadingState is LoadingState.Loading) {
                LinearProgressIndicator(
                    modifier = Modifier.fillMaxWidth(),
                    progress = (state.loadingState as LoadingState.Loading).progress
                )
            }

            // weight(1f) gives the page all the height left in the Column after the progress bar.
            WebView(
                modifier = Modifier.weight(1f),
                state = state,
                navigator = webViewNavigator,
                onCreated = {
                    setWebSettings(it)
                    it.addJavascriptInterface(
                        JsObject(),
                        "android"
                    )
                },
                client = webClient,
            )
        }
    }
}

/**
 * Unwraps the state holder, reading value so the caller's composition observes url.
 */
private fun getUrl(url: MutableState<String>): String = url.value
