package com.zenlemex.common_home.ui

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.navigation.NavHostController
import com.google.accompanist.navigation.animation.rememberAnimatedNavController
import com.zenlemex.cczhhw.ui.main.Navigation
import com.zenlemex.common.R
import com.zenlemex.testing.clickText
import com.zenlemex.testing.idle
import com.zenlemex.testing.loginAs
import com.zenlemex.testing.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.zenlemex.testing.AppTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The app's own nav graph (MainScreen's Navigation) in a plain activity, so the route taken can be read back. */
@OptIn(ExperimentalAnimationApi::class)
fun showHome(): Pair<ComponentActivity, NavHostController> {
    val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    lateinit var nav: NavHostController
    activity.setContent { nav = rememberAnimatedNavController(); Navigation(nav) }
    idle()
    return activity to nav
}

fun toastText(): String = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tv_message)!!.text.toString()

@RunWith(AppTestRunner::class)
class HomeScreenTest {
    @Test
    fun rolesTabsShowAndOpenTheirWebPage() {
        loginAs("zhangsan", "yhry123")
        val (activity, nav) = showHome()
        val texts = activity.texts()
        assertTrue(texts.containsAll(listOf("养护任务", "问题上报", "执行养护任务", "养护任务完成率")))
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
        val (_, nav) = showHome()
        HomeTopItemClickListener(nav)("巡检管理")
        idle()
        assertEquals("暂未开放", toastText())
        assertEquals("home", nav.currentDestination?.route)
    }

    @Test
    fun dateLabelFillsFromPicker() {
        loginAs("wangwu", "wxry123")
        val (activity, _) = showHome()
        activity.clickText("2022年6月")
        idle()
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        dialog.updateDate(2024, 2, 5)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue("2024-03-05" in activity.texts())
        assertFalse("2022年6月" in activity.texts())
    }
}
