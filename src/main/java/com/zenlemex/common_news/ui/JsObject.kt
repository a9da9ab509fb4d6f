/*
 * Offers page JavaScript a callable method once this object is registered on a WebView. The method
 * logs and shows a toast.
 */
package com.zenlemex.common_news.ui

import android.webkit.JavascriptInterface

import com.zenlemex.common.utils.showToast
import com.sun.base.ext.loge

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class JsObject {
    @JavascriptInterface
    fun JsToJavaInterface() {
        // Interface calls arrive off the main thread, so the UI work is posted to
        // Dispatchers.Main.
        MainScope().launch(Dispatchers.Main) {
            loge("msg", "数据---")
            showToast("msg")
        }
    }
}
