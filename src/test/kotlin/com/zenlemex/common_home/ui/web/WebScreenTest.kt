/*
 * Opens web_page with the statistics action shown and taps it to push a statistics page. The
 * pushed entry loads the original url plus /statistic, with isShowRight off. The top-bar icon then
 * pops it, which restores the first entry and its url.
 */
package com.zenlemex.common_home.ui.web

import com.zenlemex.testing.clickIcon
import com.zenlemex.testing.hostGraph
import com.zenlemex.testing.loadedUrl
import com.zenlemex.testing.settle
import com.zenlemex.common.utils.encode
import com.zenlemex.testing.AppTestRunner
import com.zenlemex.testing.clickText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class WebScreenTest {
    @Test
    fun statisticsOpensAndBackGoesUpWithoutHistory() {
        val (activity, nav) = hostGraph()
        val url = "http://203.0.113.10:8053/h5/#/app/assets"
        nav.navigate("web_page?url=${url.encode()},name=资产管理,isShowTop=true,isShowRight=true")
        settle()
        activity.clickText("资产统计")
        settle()
        assertEquals("http://203.0.113.10:8053/h5/#/app/assets/statistic", activity.loadedUrl())
        assertEquals("资产统计", nav.currentBackStackEntry!!.arguments!!.getString("name"))
        assertFalse(nav.currentBackStackEntry!!.arguments!!.getBoolean("isShowRight"))

        // With no history in the page, the icon press pops the navigation entry instead of going
        // back inside the WebView.
        activity.clickIcon()
        assertEquals("资产管理", nav.currentBackStackEntry!!.arguments!!.getString("name"))
        assertEquals(url, activity.loadedUrl())
    }
}
