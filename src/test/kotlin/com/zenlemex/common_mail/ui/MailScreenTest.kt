/*
 * Tests the 通讯录 tab of HomeActivity. It checks that contacts load from the backend, that the first
 * row lies below the top bar, and that a contact's detail dialog starts a dial intent. With a bad
 * token, it checks that an error page appears whose retry leads to login.
 */
package com.zenlemex.common_mail.ui

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import com.zenlemex.cczhhw.ui.home.HomeActivity
import com.zenlemex.common.utils.AppUserUtils
import com.zenlemex.testing.AppTestRunner
import com.zenlemex.testing.TestBackend
import com.zenlemex.testing.clickText
import com.zenlemex.testing.idle
import com.zenlemex.testing.loginAs
import com.zenlemex.testing.nodes
import com.zenlemex.testing.texts
import com.zenlemex.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class MailScreenTest {

    @Test
    fun mailTabListsContactsAndDialsTheTappedOne() {
        loginAs("admin", "admin123")
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        activity.clickText("通讯录")
        waitFor { activity.texts().containsAll(listOf("系统管理员", "王五", "赵六", "张三", "李四")) }
        // the first contact's row lies below the top bar (the surface holding the 通讯录 title)
        val bar = activity.nodes().filter { "通讯录" in it.texts() }.minBy { it.boundsInRoot.top }.parent!!
        // Climbs from the name's text node to its first ancestor with an OnClick action, which is
        // the whole row.
        val row = generateSequence(activity.nodes().first { "系统管理员" in it.texts() }) { it.parent }
            .first { SemanticsActions.OnClick in it.config }
        assertTrue(row.boundsInRoot.top >= bar.boundsInRoot.bottom)

        activity.clickText("张三")
        idle()
        // The detail shows the organisation, department and phone taken from the contact.
        assertTrue(activity.texts().containsAll(listOf("城市排水公司", "养护部", "13800000002")))
        activity.clickText("确定")
        idle()
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:13800000002", dial.data.toString())
    }

    @Test
    fun invalidTokenShowsErrorPageAndRetryReachesLogin() {
        TestBackend.start()
        // The backend rejects this token, and isLogged is set so that HomeActivity shows its tabs
        // instead of sending the user to login.
        AppUserUtils.token = "not-a-token"
        AppUserUtils.isLogged = true
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        activity.clickText("通讯录")
        waitFor { "重试" in activity.texts() }
        activity.clickText("重试")
        // 用户名 appearing shows that the login screen has opened.
        waitFor { "用户名" in activity.texts() }
    }
}
