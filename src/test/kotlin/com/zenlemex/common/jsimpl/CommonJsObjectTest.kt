/*
 * Takes the CommonJsBridge that the web page registers on its WebView under the name "android" and
 * calls its methods as page script would. It checks the token, the user JSON, the dial intent and
 * the return to home.
 */
package com.zenlemex.common.jsimpl

import android.content.Intent
import com.google.gson.Gson
import com.zenlemex.testing.hostGraph
import com.zenlemex.testing.settle
import com.zenlemex.testing.webView
import com.zenlemex.common.model.UserBean
import com.zenlemex.common.utils.AppUserUtils
import com.zenlemex.common.utils.encode
import com.zenlemex.jsbridge.CommonJsBridge
import com.zenlemex.testing.AppTestRunner
import com.zenlemex.testing.loginAs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class CommonJsObjectTest {
    @Test
    fun pageCallsReachTheApp() {
        loginAs("zhangsan", "yhry123")
        val (activity, nav) = hostGraph()
        // Two web pages are stacked over home, so a single pop would land on page a; back2home
        // must reach home itself.
        for (page in listOf("a", "b")) {
            nav.navigate("web_page?url=${"http://203.0.113.10:8053/h5/#/$page".encode()},name=$page,isShowTop=false")
            settle()
        }
        val android = shadowOf(activity.window.decorView.webView()).getJavascriptInterface("android") as CommonJsBridge

        assertEquals(AppUserUtils.token, android.getToken())
        // getUserInfo returns JSON that must parse back into a UserBean.
        assertEquals("张三", Gson().fromJson(android.getUserInfo(), UserBean::class.java).userInfo?.name)

        android.navToDial("13800000002")
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:13800000002", dial.dataString)

        android.back2home()
        settle()
        assertEquals("home", nav.currentDestination?.route)
    }
}
