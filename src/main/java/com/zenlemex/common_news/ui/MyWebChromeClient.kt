/*
 * Intercepts JavaScript prompt() calls whose message is a bridge URI and answers them natively
 * instead of showing the default prompt dialog.
 */
package com.zenlemex.common_news.ui

import android.net.Uri
import android.webkit.JsPromptResult
import android.webkit.WebChromeClient
import android.webkit.WebView

class MyWebChromeClient : WebChromeClient() {

    override fun onJsPrompt(
        view: WebView?,
        url: String?,
        message: String?,
        defaultValue: String?,
        result: JsPromptResult?
    ): Boolean {
        val uri = Uri.parse(message)
        if (uri.scheme == "js") {
            if (uri.authority == "jsToJava") {
                val arg3 = uri.getQueryParameter("arg3")
                val arg4 = uri.getQueryParameter("arg4")
                result?.confirm("我来自onJsPrompt")
                return true
            }
        }
        return super.onJsPrompt(view, url, message, defaultValue, result)
    }
}
