package com.zenlemex.common.jsimpl

import android.content.Context
import android.webkit.JavascriptInterface
import androidx.navigation.NavHostController
import com.zenlemex.jsbridge.CommonJsBridge
import com.sun.base.ext.loge
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 提供web和Native的互调方法..
 */
class CommonJsObject(val navHostController: NavHostController? = null, val mContext: Context) :
    CommonJsBridge {

    /**
     * 返回首页
     */
    @JavascriptInterface
    override fun back2home() {
        // Methods marked JavascriptInterface run on a WebView background thread, so navigation is
        // posted to the main thread. When navHostController is null, nothing happens.
        MainScope().launch(Dispatchers.Main) {
            loge("返回", "返回")
            navHostController?.navigateUp()
        }
    }

    /**
     * 返回..
     */
    @JavascriptInterface
    override fun backPress() {
        // This uses the same main-thread hop as back2home and also navigates up only one level. It
        // does nothing when navHostController is null.
        MainScope().launch(Dispatchers.Main) {
            navHostController?.navigateUp()
        }

    }

    @JavascriptInterface
    override fun getUserInfo(): String {
        TODO("Not yet implemented")
    }

    @JavascriptInterface
    override fun getToken(): String {
        TODO("Not yet implemented")
    }


    @JavascriptInterface
    override fun refreshToken(): String {
        TODO("Not yet implemented")
    }


    @JavascriptInterface
    override fun navToDial(phoneNumber: String) {
        TODO("Not yet implemented")
    }

    @JavascriptInterface
    override fun getBaseAddress(): String {
        TODO("Not yet implemented")
    }


    @JavascriptInterface
    override fun getLoginAddress(): String {
        TODO("Not yet implemented")
    }


    @JavascriptInterface
    override fun getPlatformAddress(): String {
        TODO("Not yet implemented")
    }


    @JavascriptInterface
    override fun getProjectServerAddress(): String {
        TODO("Not yet implemented")
    }


    @JavascriptInterface
    override fun getFileUploadAddress(): String {
        TODO("Not yet implemented")
    }

    @JavascriptInterface
    override fun navToContact() {
        TODO("Not yet implemented")
    }

    @JavascriptInterface
    override fun checkHasNetwork(): Boolean {
        TODO("Not yet implemented")
    }

    @JavascriptInterface
    override fun switchScreenStat(isPortrait: Boolean) {
        TODO("Not yet implemented")
    }

    @JavascriptInterface
    override fun getScreenIsPortrait(): Boolean {
        TODO("Not yet implemented")
    }

}
