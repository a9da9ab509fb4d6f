package com.zenlemex.cczhhw

import androidx.lifecycle.ViewModelProvider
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

    /** Starts SplashActivity with its view model at the task of [index], as if the earlier ones had passed. */
    private fun startAtTask(index: Int): SplashActivity {
        val controller = Robolectric.buildActivity(SplashActivity::class.java).create()
        ViewModelProvider(controller.get())[SplashViewModel::class.java].currentIndex = index
        controller.start().resume().visible()
        idle()
        return controller.get()
    }

    private fun startedActivity(activity: SplashActivity) = shadowOf(activity).nextStartedActivity?.component?.className

    @Test
    fun startEndsOnSignatureWarningWhoseButtonFinishesTheApp() {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle()
        assertEquals(listOf("警告", "您当前使用的应用非官方版本，请前往官方渠道下载正版。", "退出去应用商店下载"), activity.texts())
        activity.clickText("退出去应用商店下载")
        idle()
        assertTrue(activity.isFinishing)
        assertNull(startedActivity(activity))
    }

    @Test
    fun agreeingStoresTheChoiceAndOpensHome() {
        val activity = startAtTask(1)
        assertTrue(activity.texts().containsAll(listOf("重要提示", "同意", "不同意")))
        activity.clickText("同意")
        idle()
        assertFalse(AppUserUtils.isConfirm)
        assertEquals(HomeActivity::class.java.name, startedActivity(activity))
    }

    @Test
    fun disagreeingFinishesWithoutOpeningHome() {
        val activity = startAtTask(1)
        activity.clickText("不同意")
        idle()
        assertTrue(activity.isFinishing)
        assertTrue(AppUserUtils.isConfirm)
        assertNull(startedActivity(activity))
    }

    @Test
    fun startAfterAgreeingShowsNoDialogAndOpensHome() {
        AppUserUtils.isConfirm = false
        val activity = startAtTask(1)
        assertEquals(emptyList<String>(), activity.texts())
        assertEquals(HomeActivity::class.java.name, startedActivity(activity))
    }
}
