package com.zenlemex.common_mail.ui

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.zenlemex.cczhhw.ui.home.HomeActivity
import com.zenlemex.common.utils.AppUserUtils
import com.zenlemex.testing.TestBackend
import com.zenlemex.testing.clickText
import com.zenlemex.testing.idle
import com.zenlemex.testing.loginAs
import com.zenlemex.testing.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.zenlemex.testing.AppTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(AppTestRunner::class)
class MailScreenTest {

    /** Idles the main looper until [cond] holds (the contact list comes over a real socket). */
    private fun waitFor(cond: () -> Boolean) {
        repeat(100) { idle(); if (cond()) return; Thread.sleep(50) }
        idle(); assertTrue(cond())
    }

    /** The nodes of the latest dialog's Compose root: PersonDialog is a window of its own. */
    private fun dialogNodes(): List<SemanticsNode> {
        fun root(v: View): ViewRootForTest? = v as? ViewRootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        return root(ShadowDialog.getLatestDialog().window!!.decorView)!!.semanticsOwner.getAllSemanticsNodes(false)
    }

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    @Test
    fun mailTabListsContactsAndDialsTheTappedOne() {
        loginAs("admin", "admin123")
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        activity.clickText("通讯录")
        waitFor { activity.texts().containsAll(listOf("系统管理员", "王五", "赵六", "张三", "李四")) }

        activity.clickText("张三")
        idle()
        assertTrue(dialogNodes().flatMap { it.texts() }.containsAll(listOf("张三", "城市排水公司", "养护部", "13800000002")))
        var ok: SemanticsNode? = dialogNodes().first { "确定" in it.texts() }
        while (ok!!.config.getOrNull(SemanticsActions.OnClick) == null) ok = ok.parent
        ok.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:13800000002", dial.data.toString())
    }

    @Test
    fun invalidTokenShowsErrorPageAndRetryReachesLogin() {
        TestBackend.start()
        AppUserUtils.token = "not-a-token"
        AppUserUtils.isLogged = true
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        activity.clickText("通讯录")
        waitFor { "重试" in activity.texts() }
        activity.clickText("重试")
        waitFor { "用户名" in activity.texts() }
    }
}
