/*
 * Exposes native functions to the web page's script through CommonJsBridge, with one
 * JavascriptInterface method per call. Calls that navigate or change orientation are posted to the
 * main thread through MainScope and return at once. The other calls answer synchronously on the
 * bridge thread. User data and the token come from AppUserUtils, and refreshToken writes the new
 * token back there, so later getToken calls return it. All five address getters return the same
 * apiBaseUrl.
 */
package com.zenlemex.common.jsimpl

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.webkit.JavascriptInterface
import androidx.navigation.NavHostController
import com.zenlemex.cczhhw.net.HttpRepository
import com.zenlemex.common.route.RouteName
import com.zenlemex.common.utils.AppUserUtils
import com.zenlemex.common.utils.apiBaseUrl
import com.zenlemex.jsbridge.CommonJsBridge
import com.sun.base.ext.loge
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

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
        // posted to the main thread. It pops back to home however deep the page is. When
        // navHostController is null, nothing happens.
        MainScope().launch(Dispatchers.Main) {
            loge("返回", "返回")
            navHostController?.popBackStack(RouteName.HOME, false)
        }
    }

    /**
     * 返回..
     */
    @JavascriptInterface
    override fun backPress() {
        // This uses the same main-thread hop as back2home but navigates up only one level. It does
        // nothing when navHostController is null.
        MainScope().launch(Dispatchers.Main) {
            navHostController?.navigateUp()
        }

    }

    /**
     * Returns the current user as JSON, or an empty string when AppUserUtils.userBean is null.
     */
    @JavascriptInterface
    override fun getUserInfo(): String {
        return AppUserUtils.userBean?.toJson() ?: ""
    }

    @JavascriptInterface
    override fun getToken(): String {
        return AppUserUtils.token
    }


    @JavascriptInterface
    override fun refreshToken(): String {
        // Called on the WebView's bridge thread, so the login request may block it.
        val token = runBlocking {
            // Logs in again with the stored user name and password. If the login call throws,
            // runBlocking rethrows the error and AppUserUtils.token keeps its old value.
            HttpRepository.getInstance().login(AppUserUtils.userName, AppUserUtils.passWord).access_token
        }
        AppUserUtils.token = token
        return token
    }


    @JavascriptInterface
    override fun navToDial(phoneNumber: String) {
        try {
            // ACTION_DIAL only opens the dialer with the number filled in; it does not place the
            // call. If no app can handle the intent, the error is caught and only printed.
            mContext.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * This getter and the four after it all return the same apiBaseUrl, so the page gets one host
     * for login, platform, project and upload requests.
     */
    @JavascriptInterface
    override fun getBaseAddress(): String {
        return apiBaseUrl
    }


    @JavascriptInterface
    override fun getLoginAddress(): String {
        return apiBaseUrl
    }


    @JavascriptInterface
    override fun getPlatformAddress(): String {
        return apiBaseUrl
    }


    @JavascriptInterface
    override fun getProjectServerAddress(): String {
        return apiBaseUrl
    }


    @JavascriptInterface
    override fun getFileUploadAddress(): String {
        return apiBaseUrl
    }

    @JavascriptInterface
    override fun navToContact() {
        // Posted to the main thread like the other navigation calls. It does nothing when
        // navHostController is null.
        MainScope().launch(Dispatchers.Main) {
            navHostController?.navigate(RouteName.MAIL)
        }
    }

    @JavascriptInterface
    override fun checkHasNetwork(): Boolean {
        val cm = mContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Returns false when there is no active network or it has no capabilities, because a null
        // result compared with true gives false.
        return cm.getNetworkCapabilities(cm.activeNetwork)
            ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }

    @JavascriptInterface
    override fun switchScreenStat(isPortrait: Boolean) {
        MainScope().launch(Dispatchers.Main) {
            (mContext as? Activity)?.requestedOrientation = if (isPortrait)
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            else
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }

    @JavascriptInterface
    override fun getScreenIsPortrait(): Boolean {
        // Reads the current configuration, so it gives false for landscape and for an undefined
        // orientation.
        return mContext.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
    }

}
