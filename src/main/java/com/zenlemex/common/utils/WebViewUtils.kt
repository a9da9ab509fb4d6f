/*
 * Turns on JavaScript and DOM storage in a WebView's settings, which apply to the pages it loads
 * afterwards.
 */
package com.zenlemex.common.utils

import android.annotation.SuppressLint
import android.webkit.WebView

/**
 * 页面需要的WebView设置：JavaScript、DOM storage
 */
@SuppressLint("SetJavaScriptEnabled")
fun setWebSettings(webView: WebView) {
    webView.settings.javaScriptEnabled = true
    webView.settings.domStorageEnabled = true
}
