/*
 * Shows a web page in a Compose screen with an optional app bar, a load progress bar and a bridge
 * between the page's JavaScript and the app. The Accompanist WebView state drives the progress
 * bar, and the created WebView is kept in state so the back button can check the page history.
 * javaCallJS lets native code call a global JavaScript function with one string argument.
 */
package com.zenlemex.common_home.ui.web

import android.graphics.Bitmap
import android.util.Log
import android.webkit.WebView

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController

import com.google.accompanist.web.AccompanistWebViewClient
import com.google.accompanist.web.LoadingState
import com.zenlemex.common.compose.MyAppBar
import com.google.accompanist.web.WebView
import com.google.accompanist.web.rememberWebViewNavigator
import com.google.accompanist.web.rememberWebViewState
import com.zenlemex.common.jsimpl.CommonJsObject
import com.zenlemex.common.theme.red
import com.zenlemex.common.utils.encode
import com.zenlemex.common.utils.setWebSettings
import com.sun.base.ext.loge

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

@Composable
fun WebScreen(
    url: String = "",
    name: String = "",
    isShowTop: Boolean = false,
    isShowRight: Boolean = false,
    navCtrl: NavHostController? = null
) {
    loge(url, "loadUrl")
    // Stays null until onCreated runs, and the back handler reads it from here.
    val web = remember { mutableStateOf<WebView?>(null) }
    // remember has no key, so this keeps the url from the first composition even if a later
    // composition passes a different one.
    val urlS = remember { mutableStateOf(url) }
    val state = rememberWebViewState(url = urlS.getUrl())
    val navigator = rememberWebViewNavigator()
    val currentUrl = state.content.getCurrentUrl()
    // Because currentUrl is the key, this is rebuilt on every page change and is empty when the
    // state has no URL yet.
    val webUrl = remember(currentUrl) { mutableStateOf(state.content.getCurrentUrl() ?: "") }
    val ctx = LocalContext.current
    Scaffold(modifier = Modifier.fillMaxSize(),
        topBar = {
            if (isShowTop) {
                // The route carries the target URL encoded so its own "/", "#" and "?" do not
                // break the route pattern. Back first steps back through the page history and only
                // leaves the screen when there is nothing left to go back to.
                MyAppBar(
                    title = name,
                    isBack = true,
                    isShowRight = isShowRight,
                    rightText = "资产统计",
                    onRightClick = {
                        navCtrl?.navigate("web_page?url=${"http://203.0.113.10:8053/h5/#/app/assets/statistic".encode()},name=资产统计,isShowTop=$isShowTop,isShowRight=false")
                    },
                    onBack = {
                        if (web.getWebView()!!.canGoBack()) {
                            web.getWebView()?.goBack()
                        } else {
                            navCtrl?.navigateUp()
                        }
                    })
            }
        },
        content = { padding ->

            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The bar appears only while a page loads, and progress runs from 0 to 1.
                when (val loadingState = state.loadingState) {
                    is LoadingState.Loading -> {
                        LinearProgressIndicator(
                            progress = loadingState.progress,
                            modifier = Modifier.fillMaxWidth(),
                            color = red,
                        )
                    }
                    else -> {}
                }
                // remember keeps one client instance across recompositions, so the WebView is not
                // given a new client each time.
                val client = remember {
                    object : AccompanistWebViewClient() {
                        override fun onPageStarted(
                            view: WebView?,
                            url: String?,
                            favicon: Bitmap?,
                        ) {
                            super.onPageStarted(view, url, favicon)
                            Log.d("Accompanist WebView", "Page started loading for $url")
                        }
                    }
                }
                // weight(1f) gives the page all column height left under the progress bar.
                // onCreated saves the view, applies the shared settings and exposes CommonJsObject
                // to page scripts as the global "android".
                WebView(
                    state = state,
                    modifier = Modifier.weight(1f),
                    navigator = navigator,
                    onCreated = {
                        web.setWebView(it)
                        setWebSettings(it)
                        it.addJavascriptInterface(CommonJsObject(navCtrl, ctx), "android")
                    },
                    client = client
                )


            }

        })
}

/**
 * These extensions only read or write the state value, so reading it during composition subscribes
 * to later changes.
 */
private fun MutableState<WebView?>.getWebView(): WebView? {
    return this.value
}

private fun MutableState<WebView?>.setWebView(webView: WebView?) {
    this.value = webView
}

private fun MutableState<String>.getUrl(): String {
    return this.value
}


/**
 * Builds a call such as javascript:show('it\'s'): backslashes are doubled first, then quotes and
 * line breaks are escaped. The call is posted to the main thread, where WebView calls are made,
 * and the result callback does nothing.
 */
fun javaCallJS(webView: WebView?, method: String, parameter: String = "") {
    Log.d("hello", "javaCallJS: javascript:$method('$parameter')")
    // Escape the argument so it stays inside the single-quoted JS string literal.
    val escaped = parameter.replace("\\", "\\\\").replace("'", "\\'")
        .replace("\n", "\\n").replace("\r", "\\r")
    MainScope().launch(Dispatchers.Main) {
        // An empty parameter calls the function with no argument, so the script sees undefined
        // rather than an empty string.
        if (parameter.isEmpty()) {
            webView?.evaluateJavascript("javascript:$method()") { }
        } else {
            webView?.evaluateJavascript("javascript:$method('$escaped')") { }
        }
    }

}
