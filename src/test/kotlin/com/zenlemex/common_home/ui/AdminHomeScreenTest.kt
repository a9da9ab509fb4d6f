package com.zenlemex.common_home.ui

import android.view.View
import android.view.ViewGroup
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.data.DataSet
import com.zenlemex.common.utils.AppUserUtils
import com.zenlemex.testing.clickText
import com.zenlemex.testing.hostGraph
import com.zenlemex.testing.idle
import com.zenlemex.testing.toastText
import com.zenlemex.testing.loginAs
import com.zenlemex.testing.pickDate
import com.zenlemex.testing.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import com.zenlemex.testing.AppTestRunner

@RunWith(AppTestRunner::class)
class AdminHomeScreenTest {
    private fun charts(v: View): List<CombinedChart> = when (v) {
        is CombinedChart -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { charts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun CombinedChart.legends() =
        data.barData.dataSets.map { (it as DataSet<*>).label } + data.lineData.dataSets.map { it.label }

    @Test
    @Config(qualifiers = "w360dp") // the grid's 4 columns (HomeTopList), so both rows fit its height
    fun gridEntryOpensItsPageAndMoreToasts() {
        loginAs("admin", "admin123")
        val (activity, nav) = hostGraph()
        activity.clickText("更多")
        idle()
        assertEquals("暂无更多", toastText())
        assertEquals("home", nav.currentDestination?.route)
        activity.clickText("综合检测")
        idle()
        val args = nav.currentBackStackEntry!!.arguments!!
        assertEquals("http://203.0.113.2:8787/h5/#/dse/monitor/monitor", args.getString("url"))
        assertEquals("综合检测", args.getString("name"))
        assertTrue(args.getBoolean("isShowTop"))
    }

    @Test
    fun ringMovesChartPagerToItsChart() {
        loginAs("admin", "admin123")
        val (activity, _) = hostGraph()
        assertTrue("巡检统计分析" in activity.texts())
        activity.clickText("养护率")
        idle()
        assertTrue("养护统计分析" in activity.texts())
        // only the pager's current page is composed
        assertEquals(listOf(listOf("应护次数", "养护次数", "养护完成率")), charts(activity.window.decorView).map { it.legends() })
    }

    @Test
    fun dateLabelFillsFromTimePicker() {
        loginAs("admin", "admin123")
        val (activity, _) = hostGraph()
        activity.pickDate("2022年1月", 2024, 2, 5)
        assertTrue("2024年03月" in activity.texts())
    }

    @Test
    fun newsListSwitchesBetweenFourAndTwelveRows() {
        loginAs("admin", "admin123")
        AppUserUtils.userBean = AppUserUtils.userBean!!.copy(roles = emptyList())
        val (activity, _) = hostGraph()
        fun rows() = activity.texts().count { it == "2023-03-26" }
        assertEquals(4, rows())
        activity.clickText("查看更多")
        idle()
        assertEquals(12, rows())
        Thread.sleep(850) // the toggle ignores clicks within 800 ms of the last one
        activity.clickText("收起")
        idle()
        assertEquals(4, rows())
    }
}
