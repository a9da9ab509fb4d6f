package com.zenlemex.common_my.ui

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.zenlemex.cczhhw.ui.main.Navigation
import com.zenlemex.common.utils.AppUserUtils
import com.zenlemex.testing.clickText
import com.zenlemex.testing.loginAs
import com.zenlemex.testing.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.zenlemex.testing.AppTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper on for a while, so that navigation and sheet animations finish. */
internal fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))

/** The app's nav graph (MainScreen's Navigation) in a plain activity, moved on to [route]. */
@OptIn(ExperimentalAnimationApi::class)
internal fun openRoute(route: String): Pair<ComponentActivity, NavHostController> {
    val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    lateinit var nav: NavHostController
    activity.setContent { nav = rememberNavController().also { Navigation(it) } }
    settle()
    nav.navigate(route)
    settle()
    return activity to nav
}

internal fun Activity.semanticNodes(): List<SemanticsNode> =
    ((findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest)
        .semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)

/** Types [text] into the [index]th field that takes input now. */
internal fun Activity.type(index: Int, text: String) {
    semanticNodes().filter { SemanticsActions.SetText in it.config }[index]
        .config[SemanticsActions.SetText].action!!(AnnotatedString(text))
    settle()
}

/** Idles until [done] holds (a request to the backend stand-in runs on another thread). */
internal fun waitFor(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < deadline) { settle(); Thread.sleep(10) }
    assertTrue("timed out", done())
}

@RunWith(AppTestRunner::class)
class MyScreenTest {

    @Test
    fun mineShowsStoredUserAndOpensInfo() {
        loginAs("zhangsan", "yhry123")
        val (activity, nav) = openRoute("mine_screen")
        assertTrue(activity.texts().containsAll(listOf("zhangsan", "张三", "13800000002", "用户日志", "版本更新")))
        activity.clickText("我的信息")
        settle()
        assertEquals("info", nav.currentDestination?.route)
        assertTrue("个人资料" in activity.texts())
    }

    @Test
    fun infoShowsUserEditsNameAndLogsOut() {
        loginAs("zhangsan", "yhry123")
        val (activity, nav) = openRoute("info")
        assertTrue(activity.texts().containsAll(listOf("张三", "zhangsan", "男", "用户", "城市排水公司", "养护部", "13800000002", "江岸区解放大道200号")))
        // The name row's edit icon: the clickable in the row that is not its text field.
        val label = activity.semanticNodes().first { n -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == "姓名:　　" } }
        val row = generateSequence(label.parent) { it.parent }.first { SemanticsActions.OnClick in it.config }
        val icon = activity.semanticNodes().first { n ->
            SemanticsActions.OnClick in n.config && SemanticsProperties.EditableText !in n.config &&
                generateSequence(n.parent) { it.parent }.any { it.id == row.id }
        }
        icon.config[SemanticsActions.OnClick].action!!()
        settle()
        activity.type(0, "张三丰")
        assertTrue(activity.texts().containsAll(listOf("张三丰", "保存")))

        activity.clickText("退出登录")
        settle()
        activity.clickText("Confirm")
        settle()
        assertEquals("", AppUserUtils.token)
        assertEquals("login", nav.currentDestination?.route)
    }

    @Test
    fun userLogFiltersByPath() {
        val (activity, _) = openRoute("user_log")
        assertTrue("get/user/detail" in activity.texts())
        activity.type(0, "user/detail")
        assertTrue("get/user/detail" in activity.texts())
        activity.type(0, "login")
        assertFalse("get/user/detail" in activity.texts())
        assertTrue("请求路径" in activity.texts())
    }
}
