/*
 * Drives the login screen in two ways. Inside the navigation graph from hostGraph, the test reads
 * and sets LoginReqViewModel's flags directly; through LoginActivity, a successful login must
 * start MainActivity and finish the activity. Text is entered by field index, 0 for the user and 1
 * for the password. Requests go to TestBackend, so each check waits with settle or waitFor until
 * the answer reaches the UI.
 */
package com.zenlemex.cczhhw.ui.login

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.lifecycle.ViewModelProvider
import com.zenlemex.cczhhw.ui.main.MainActivity
import com.zenlemex.testing.hostGraph
import com.zenlemex.testing.nodes
import com.zenlemex.testing.settle
import com.zenlemex.testing.type
import com.zenlemex.testing.waitFor
import com.zenlemex.common.utils.AppUserUtils
import com.zenlemex.testing.AppTestRunner
import com.zenlemex.testing.TestBackend
import com.zenlemex.testing.clickText
import com.zenlemex.testing.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class LoginScreenTest {
    @Test
    fun loginFromNavGraph() {
        TestBackend.start()
        val (activity, nav) = hostGraph()
        assertEquals("login", nav.currentDestination?.route)
        // The view model comes from the current back-stack entry, so it is the instance the login
        // screen uses; a provider over any other owner would return a separate one.
        val model = ViewModelProvider(nav.currentBackStackEntry!!)[LoginReqViewModel::class.java]

        // an empty password: nothing is sent, the fields stay editable
        activity.type(0, "zhangsan")
        activity.clickText("登录")
        settle()
        assertFalse(model.loading || model.hasError || model.readOnly)
        // while a login is in flight the button takes no second tap
        model.readOnly = true; settle() // as a sent login sets it
        // The Disabled semantics on some node is how the test sees that the button refuses a tap.
        assertTrue(activity.nodes().any { SemanticsProperties.Disabled in it.config })
        model.readOnly = false; settle()

        // a wrong password: the server's message, the fields editable again
        assertTrue(activity.type(1, "wrong1"))
        activity.clickText("登录")
        waitFor { "用户名或密码错误" in activity.texts() }
        assertFalse(model.readOnly)

        // good credentials: token and user stored, home with no way back
        assertTrue(activity.type(1, "yhry123"))
        activity.clickText("登录")
        waitFor { nav.currentDestination?.route == "home" }
        assertTrue(AppUserUtils.token.isNotEmpty())
        assertEquals("zhangsan", AppUserUtils.userBean?.userInfo?.userName)
        // A null previous entry means login was removed from the stack when home opened, so Back
        // cannot return to it.
        assertNull(nav.previousBackStackEntry)
    }

    @Test
    fun loginActivityLoginOpensMainActivity() {
        TestBackend.start()
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // The credentials are set on the activity's own view model instead of being typed, because
        // the activity is the ViewModelStoreOwner here.
        ViewModelProvider(activity)[LoginReqViewModel::class.java].apply { user = "admin"; pwd = "admin123" }
        activity.clickText("登录")
        // peekNextStartedActivity does not consume the recorded intent, so nextStartedActivity
        // below still returns it.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }
}
