/*
 * Tests the admin home dashboard inside hostGraph: the shortcut grid, the rings that switch a
 * chart pager, the month picker, and the news list that expands and collapses. The charts are
 * MPAndroidChart views inside the Compose screen, so they are found by walking the view tree, not
 * the semantics tree.
 */
package com.zenlemex.common_home.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.graphics.toArgb
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.data.DataSet
import com.zenlemex.common.theme.color_3FD8BA
import com.zenlemex.common.utils.AppUserUtils
import com.zenlemex.testing.clickText
import com.zenlemex.testing.hostGraph
import com.zenlemex.testing.idle
import com.zenlemex.testing.toastText
import com.zenlemex.testing.loginAs
import com.zenlemex.testing.nodes
import com.zenlemex.testing.pickDate
import com.zenlemex.testing.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import com.zenlemex.testing.AppTestRunner

@RunWith(AppTestRunner::class)
class AdminHomeScreenTest {
    /**
     * A depth-first search that returns every CombinedChart under v, in child order.
     */
    private fun charts(v: View): List<CombinedChart> = when (v) {
        is CombinedChart -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { charts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Lists the legend labels with the bar data sets first and the line data sets after them.
     */
    private fun CombinedChart.legends() =
        data.barData.dataSets.map { (it as DataSet<*>).label } + data.lineData.dataSets.map { it.label }

    @Test
    @Config(qualifiers = "w360dp") // the grid's 4 columns (HomeTopList), so both rows fit its height
    fun gridEntryOpensItsPageAndMoreToasts() {
        loginAs("admin", "admin123")
        val (activity, nav) = hostGraph()
        activity.clickText("更多")
        idle()
        // 更多 only shows a toast and leaves the route at home.
        assertEquals("暂无更多", toastText())
        assertEquals("home", nav.currentDestination?.route)
        activity.clickText("综合检测")
        idle()
        // The new entry's arguments show which web page the tile opened.
        val args = nav.currentBackStackEntry!!.arguments!!
        assertEquals("http://203.0.113.2:8787/h5/#/dse/monitor/monitor", args.getString("url"))
        assertEquals("综合检测", args.getString("name"))
        assertTrue(args.getBoolean("isShowTop"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "h1200dp") // the whole screen, rings included, unscrolled
    fun ringMovesChartPagerToItsChart() {
        loginAs("admin", "admin123")
        val (activity, _) = hostGraph()
        assertTrue("巡检统计分析" in activity.texts())
        // the first ring's 85.7% sweep passes nine o'clock, 40dp out from the centre of its 90dp clock
        val ring = activity.nodes().first { "85.7%" in it.texts() }.parent!!.boundsInWindow
        val screen = activity.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888).also { screen.draw(Canvas(it)) }
        val dp = activity.resources.displayMetrics.density
        // Worked example: at density 2, a clock spanning 100 to 300 px across with its top at 400
        // gives the pixel (200 − 80, 400 + 100) = (120, 500).
        assertEquals(color_3FD8BA.toArgb(), bitmap.getPixel((ring.center.x - 40 * dp).toInt(), (ring.top + 50 * dp).toInt()))
        activity.clickText("养护率")
        idle()
        assertTrue("养护统计分析" in activity.texts())
        // only the pager's current page is composed
        val chart = charts(activity.window.decorView).single()
        assertEquals(listOf("应护次数", "养护次数", "养护完成率"), chart.legends())
        // each group of bars takes one whole x unit, so group i stays at label i
        chart.data.barData.dataSets.forEach { set -> set.entries.forEachIndexed { i, bar -> assertEquals(i, bar.x.toInt()) } }
    }

    @Test
    fun dateLabelFillsFromTimePicker() {
        loginAs("admin", "admin123")
        val (activity, _) = hostGraph()
        // Month argument 2 shows as 03, so the picker's month is zero-based and the label is
        // zero-padded.
        activity.pickDate("2022年1月", 2024, 2, 5)
        assertTrue("2024年03月" in activity.texts())
    }

    @Test
    fun newsListSwitchesBetweenFourAndTwelveRows() {
        loginAs("admin", "admin123")
        // The roles are cleared before the graph is built, so the screen renders for a user with
        // no roles.
        AppUserUtils.userBean = AppUserUtils.userBean!!.copy(roles = emptyList())
        val (activity, _) = hostGraph()
        // Each news row shows this same date string once, so counting the string counts the rows.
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
