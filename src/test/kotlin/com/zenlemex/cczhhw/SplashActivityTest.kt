/*
 * Robolectric tests of the splash flow. One starts the real SplashActivity and expects the
 * signature warning. The others compose the splash steps themselves, starting past the signature
 * step, then check the privacy dialog, what each choice stores in AppUserUtils.isConfirm, and
 * which activity is started.
 */
package com.zenlemex.cczhhw

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import com.zenlemex.cczhhw.ui.home.HomeActivity
import com.zenlemex.cczhhw.ui.splash.SplashViewModel
import com.zenlemex.common.utils.AppUserUtils
import com.zenlemex.testing.AppTestRunner
import com.zenlemex.testing.clickText
import com.zenlemex.testing.idle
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
class SplashActivityTest {

    /** Composes the splash as SplashActivity does, begun behind the signature check by the test's own call. */
    private fun startBehindSignatureCheck(): ComponentActivity {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).create()
        controller.get().setContent {
            val viewModel: SplashViewModel = viewModel()
            // remember calls findNextTask during the first composition, before executeCurrentTask
            // collects the index. The first task drawn is therefore the second in index order, and
            // the signature check never runs.
            remember { viewModel.findNextTask() }
            viewModel.executeCurrentTask()
        }
        controller.start().resume().visible()
        idle()
        return controller.get()
    }

    /**
     * The class name of the next activity the shadow recorded as started, or null when none was
     * started.
     */
    private fun startedActivity(activity: ComponentActivity) = shadowOf(activity).nextStartedActivity?.component?.className

    @Test
    fun startEndsOnSignatureWarningWhoseButtonFinishesTheApp() {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle()
        // Under the test runner the signature does not match, so the warning dialog is all that
        // shows.
        assertEquals(listOf("警告", "您当前使用的应用非官方版本，请前往官方渠道下载正版。", "退出去应用商店下载"), activity.texts())
        activity.clickText("退出去应用商店下载")
        idle()
        assertTrue(activity.isFinishing)
        assertNull(startedActivity(activity))
    }

    @Test
    fun agreeingStoresTheChoiceAndOpensHome() {
        val activity = startBehindSignatureCheck()
        assertTrue(activity.texts().containsAll(listOf("重要提示", "同意", "不同意")))
        activity.clickText("同意")
        idle()
        // After agreeing, the stored flag reads false; the disagreeing test below expects true.
        assertFalse(AppUserUtils.isConfirm)
        assertEquals(HomeActivity::class.java.name, startedActivity(activity))
    }

    @Test
    fun disagreeingFinishesWithoutOpeningHome() {
        val activity = startBehindSignatureCheck()
        activity.clickText("不同意")
        idle()
        assertTrue(activity.isFinishing)
        assertTrue(AppUserUtils.isConfirm)
        assertNull(startedActivity(activity))
    }

    @Test
    fun startAfterAgreeingShowsNoDialogAndOpensHome() {
        // With the flag already false, the privacy step shows nothing and home opens at once, just
        // as after an earlier agreement.
        AppUserUtils.isConfirm = false
        val activity = startBehindSignatureCheck()
        assertEquals(emptyList<String>(), activity.texts())
        assertEquals(HomeActivity::class.java.name, startedActivity(activity))
    }
}
