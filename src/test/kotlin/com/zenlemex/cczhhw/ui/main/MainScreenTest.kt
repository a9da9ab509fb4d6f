/*
 * Checks HomeActivity's bottom bar and the web_page route. The first test reads the back stack
 * only through what Back shows: a tab that is switched to or tapped again must replace the current
 * one, not stack on it. The second navigates directly, with an encoded url and comma-separated
 * options, and compares the WebView's loaded url and the screen texts.
 */
package com.zenlemex.cczhhw.ui.main

import com.zenlemex.cczhhw.ui.home.HomeActivity
import com.zenlemex.common.utils.encode
import com.zenlemex.testing.AppTestRunner
import com.zenlemex.testing.clickText
import com.zenlemex.testing.hostGraph
import com.zenlemex.testing.loadedUrl
import com.zenlemex.testing.loginAs
import com.zenlemex.testing.settle
import com.zenlemex.testing.texts
import com.zenlemex.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AppTestRunner::class)
class MainScreenTest {
    @Test
    fun bottomBarSwitchesTabsWithoutStackingThem() {
        loginAs("zhangsan", "yhry123")
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        waitFor { "养护任务" in activity.texts() }
        activity.clickText("通讯录")
        settle()
        assertEquals(2, activity.texts().count { it == "通讯录" }) // the mail screen's title and its tab
        activity.clickText("我的")
        settle()
        activity.clickText("我的")
        settle()
        assertTrue("用户日志" in activity.texts())
        // mail and mine were each put straight over home, and mine only once
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        // One Back from mine lands on home, so mail was not left underneath it.
        assertTrue("养护任务" in activity.texts())
        activity.clickText("我的")
        settle()
        activity.clickText("首页")
        settle()
        assertTrue("养护任务" in activity.texts())
    }

    @Test
    fun webPageRouteOpensWithAndWithoutIsShowRight() {
        val (activity, nav) = hostGraph()
        val url = "http://203.0.113.10:8053/h5/#/app/task?a=1&b=2"
        // The url is encoded because its #, ? and & would otherwise break up the route's query;
        // loadedUrl must return it decoded and unchanged.
        nav.navigate("web_page?url=${url.encode()},name=养护任务,isShowTop=true")
        settle()
        assertEquals(url, activity.loadedUrl())
        assertTrue("养护任务" in activity.texts())
        // Without isShowRight, the 资产统计 action does not appear.
        assertFalse("资产统计" in activity.texts())

        nav.navigate("web_page?url=${url.encode()},name=资产管理,isShowTop=true,isShowRight=true")
        settle()
        assertEquals(url, activity.loadedUrl())
        assertTrue(activity.texts().containsAll(listOf("资产管理", "资产统计")))
    }
}
