package com.zenlemex.cczhhw.ui.main

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.text.AnnotatedString
import androidx.core.view.children
import androidx.navigation.NavHostController
import com.google.accompanist.navigation.animation.rememberAnimatedNavController
import com.zenlemex.cczhhw.ui.home.HomeActivity
import com.zenlemex.common.utils.encode
import com.zenlemex.testing.AppTestRunner
import com.zenlemex.testing.clickText
import com.zenlemex.testing.loginAs
import com.zenlemex.testing.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper on past the navigation animations. */
internal fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))

/** Settles until [done] holds (backend replies arrive on OkHttp's threads). */
internal fun waitFor(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < deadline) { settle(); Thread.sleep(10) }
    assertTrue("timed out", done())
}

/** MainScreen's nav graph (Navigation) in a plain activity, with its controller. */
@OptIn(ExperimentalAnimationApi::class)
internal fun hostGraph(): Pair<ComponentActivity, NavHostController> {
    val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    lateinit var nav: NavHostController
    activity.setContent { nav = rememberAnimatedNavController(); Navigation(nav) }
    settle()
    return activity to nav
}

private fun View.composeRoot(): ViewRootForTest? =
    this as? ViewRootForTest ?: (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.composeRoot() }

private fun Activity.nodes() = window.decorView.composeRoot()!!.semanticsOwner.getAllSemanticsNodes(false)

/** Types into the [index]th text field, as the keyboard would; false when the field refuses it. */
internal fun Activity.type(index: Int, text: String): Boolean =
    nodes().filter { SemanticsActions.SetText in it.config }[index].config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        .also { settle() }

/** Clicks the first clickable node that shows no text (a top bar's back icon). */
internal fun Activity.clickIcon() {
    nodes().first { SemanticsActions.OnClick in it.config && SemanticsProperties.Text !in it.config }
        .config[SemanticsActions.OnClick].action!!()
    settle()
}

internal fun View.webView(): WebView? =
    this as? WebView ?: (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.webView() }

internal fun Activity.loadedUrl(): String? = shadowOf(window.decorView.webView()!!).lastLoadedUrl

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
        nav.navigate("web_page?url=${url.encode()},name=养护任务,isShowTop=true")
        settle()
        assertEquals(url, activity.loadedUrl())
        assertTrue("养护任务" in activity.texts())
        assertFalse("资产统计" in activity.texts())

        nav.navigate("web_page?url=${url.encode()},name=资产管理,isShowTop=true,isShowRight=true")
        settle()
        assertEquals(url, activity.loadedUrl())
        assertTrue(activity.texts().containsAll(listOf("资产管理", "资产统计")))
    }
}
