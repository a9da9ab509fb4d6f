package com.zenlemex.cczhhw

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import com.zenlemex.cczhhw.ui.home.HomeActivity
import com.zenlemex.cczhhw.ui.splash.SplashViewModel
import com.zenlemex.common.utils.AppUserUtils
import com.zenlemex.testing.AppTestRunner
import com.zenlemex.testing.idle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(AppTestRunner::class)
class SplashActivityTest {

    // The tasks' AlertDialogs live in their own window, which TestSupport's Activity helpers don't search.
    private fun dialogNodes(): List<SemanticsNode> {
        fun root(v: View): ViewRootForTest? = v as? ViewRootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } ?: return emptyList()
        return root(dialog.window!!.decorView)?.semanticsOwner?.getAllSemanticsNodes(false).orEmpty()
    }

    private fun dialogTexts() = dialogNodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun clickDialogText(text: String) {
        var node: SemanticsNode? = dialogNodes().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        while (node!!.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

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
        assertEquals(listOf("警告", "您当前使用的应用非官方版本，请前往官方渠道下载正版。", "退出去应用商店下载"), dialogTexts())
        clickDialogText("退出去应用商店下载")
        assertTrue(activity.isFinishing)
        assertNull(startedActivity(activity))
    }

    @Test
    fun agreeingStoresTheChoiceAndOpensHome() {
        val activity = startAtTask(1)
        assertTrue(dialogTexts().containsAll(listOf("重要提示", "同意", "不同意")))
        clickDialogText("同意")
        assertFalse(AppUserUtils.isConfirm)
        assertEquals(HomeActivity::class.java.name, startedActivity(activity))
    }

    @Test
    fun disagreeingFinishesWithoutOpeningHome() {
        val activity = startAtTask(1)
        clickDialogText("不同意")
        assertTrue(activity.isFinishing)
        assertTrue(AppUserUtils.isConfirm)
        assertNull(startedActivity(activity))
    }

    @Test
    fun startAfterAgreeingShowsNoDialogAndOpensHome() {
        AppUserUtils.isConfirm = false
        val activity = startAtTask(1)
        assertEquals(emptyList<String>(), dialogTexts())
        assertEquals(HomeActivity::class.java.name, startedActivity(activity))
    }
}
