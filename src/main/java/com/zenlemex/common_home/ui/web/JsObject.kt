/*
 * Exposes a `back2home` function that page JavaScript can call through a WebView bridge.
 */
package com.zenlemex.common_home.ui.web

import android.webkit.JavascriptInterface
import com.zenlemex.common.utils.showToast
import com.sun.base.ext.loge
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class JsObject {
     /**
      * Only methods marked this way are callable from page JavaScript.
      */
     @JavascriptInterface
    fun back2home(){
        // Bridge calls arrive off the UI thread, so the toast is posted to Main.
        MainScope().launch(Dispatchers.Main) {
            loge("msg","数据---")
            showToast("msg")
        }
    }
}
