package com.zenlemex.common_news.ui

import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient

class MyWebViewClient : WebViewClient() {
    /**
     * 对从webview 接收到的url判断 是否是特定格式的url
     * 如果是走java
     * 如果不是走webview自己加载
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        val uri = Uri.parse(url)
        if (uri.scheme == "js") {
            if (uri.authority == "jsToJava") {
                val arg1 = uri.getQueryParameter("arg1")
                val arg2 = uri.getQueryParameter("arg2")
            }
            // Returning true for every js: URL stops the WebView from loading it, even when the
            // authority is not jsToJava.
            return true
        }
        return super.shouldOverrideUrlLoading(view, url)
    }
}
