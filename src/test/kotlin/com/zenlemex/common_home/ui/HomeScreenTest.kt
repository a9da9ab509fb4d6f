/*
 * Checks the role-based home screen for different users. It covers which tabs and tiles appear,
 * that a listed tile opens web_page with its url and name, that an unlisted title only shows a
 * toast, and that the picker writes a full date over the initial label.
 */
package com.zenlemex.common_home.ui

import com.zenlemex.testing.clickText
import com.zenlemex.testing.hostGraph
import com.zenlemex.testing.idle
import com.zenlemex.testing.loginAs
import com.zenlemex.testing.pickDate
import com.zenlemex.testing.texts
import com.zenlemex.testing.toastText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.zenlemex.testing.AppTestRunner

@RunWith(AppTestRunner::class)
class HomeScreenTest {
    @Test
    fun rolesTabsShowAndOpenTheirWebPage() {
        loginAs("zhangsan", "yhry123")
        val (activity, nav) = hostGraph()
        val texts = activity.texts()
        assertTrue(texts.containsAll(listOf("养护任务", "问题上报", "执行养护任务", "养护任务完成率")))
        // This user's roles do not include 在线巡检.
        assertFalse("在线巡检" in texts)
        activity.clickText("问题上报")
        idle()
        val args = nav.currentBackStackEntry!!.arguments!!
        assertEquals("http://10.100.3.119:8053/yxjaApp/#/wtsbIndex", args.getString("url"))
        assertEquals("问题上报", args.getString("name"))
    }

    @Test
    fun unlistedTitleToastsNotOpen() {
        loginAs("lisi", "qtry123")
        val (_, nav) = hostGraph()
        // The click handler is called directly with a title, so no tile with that title has to be
        // on screen.
        HomeTopItemClickListener(nav)("巡检管理")
        idle()
        assertEquals("暂未开放", toastText())
        assertEquals("home", nav.currentDestination?.route)
    }

    @Test
    fun dateLabelFillsFromPicker() {
        loginAs("wangwu", "wxry123")
        val (activity, _) = hostGraph()
        activity.pickDate("2022年6月", 2024, 2, 5)
        // For this user the label includes the day, zero-padded, and it replaces the initial text.
        assertTrue("2024-03-05" in activity.texts())
        assertFalse("2022年6月" in activity.texts())
    }
}
