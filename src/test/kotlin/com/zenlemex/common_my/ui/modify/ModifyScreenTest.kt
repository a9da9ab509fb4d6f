/*
 * Tests the change-password screen. A table of old, new and confirm inputs checks each local rule
 * against the message it must show, and the view model's loading flag proves that no request was
 * sent. Setting the read-only flag must lock the form. Against the backend, a wrong old password
 * shows its error; a correct one leads to login with a toast, and the password is then changed
 * back.
 */
package com.zenlemex.common_my.ui.modify

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.lifecycle.ViewModelProvider
import com.zenlemex.common.utils.AppUserUtils
import com.zenlemex.common_my.model.ChangePwdRequestBody
import com.zenlemex.testing.hostGraph
import com.zenlemex.testing.settle
import com.zenlemex.testing.type
import com.zenlemex.testing.waitFor
import com.zenlemex.testing.clickText
import com.zenlemex.testing.loginAs
import com.zenlemex.testing.nodes
import com.zenlemex.testing.texts
import com.zenlemex.testing.toastText
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.zenlemex.testing.AppTestRunner
import com.zenlemex.common_my.net.HttpRepository as MyRepository

@RunWith(AppTestRunner::class)
class ModifyScreenTest {

    @Test
    fun rulesShowTheirMessageAndSendNothing() {
        loginAs("lisi", "qtry123")
        val (activity, nav) = hostGraph("modify")
        // The view model comes from the modify entry, so the test reads the same flags the screen
        // sets.
        val model = ViewModelProvider(nav.getBackStackEntry("modify"))[ModifyViewModel::class.java]
        // The rows, in order: an empty old password, a new password of 5 characters, a confirm
        // that differs, and a new password equal to the old one.
        listOf(
            listOf("", "abcdef", "abcdef", "密码输入为空"),
            listOf("qtry123", "12345", "12345", "密码长度不符"),
            listOf("qtry123", "abcdef", "abcdeg", "两次密码不一致"),
            listOf("qtry123", "qtry123", "qtry123", "修改后密码不能与原密码相同"),
        ).forEach { (old, new, confirm, msg) ->
            activity.type(0, old); activity.type(1, new); activity.type(2, confirm)
            activity.clickText("确定")
            assertFalse(model.loading) // set only when the request is sent
            settle()
            assertTrue(msg in activity.texts())
        }
        assertEquals("modify", nav.currentDestination?.route)

        // while a change is in flight the fields take no input and the button no second tap
        model.readOnly = true; settle() // as a sent change sets it
        // No node offers SetText, so every field is read-only.
        assertTrue(activity.nodes().none { SemanticsActions.SetText in it.config })
        assertTrue(activity.nodes().any { SemanticsProperties.Disabled in it.config })
    }

    @Test
    fun changeAgainstBackend() {
        loginAs("wangwu", "wxry123")
        val (activity, nav) = hostGraph("modify")
        activity.type(0, "wrong12"); activity.type(1, "newpwd1"); activity.type(2, "newpwd1")
        activity.clickText("确定")
        waitFor { "原密码错误" in activity.texts() }

        // Only the old password is retyped; the new and confirm fields keep their values.
        activity.type(0, "wxry123")
        activity.clickText("确定")
        waitFor { nav.currentDestination?.route == "login" }
        assertEquals("密码修改成功，请重新登录", toastText())
        // Logging in with the new password shows that the change took effect, and it stores the
        // token the restore call below needs.
        loginAs("wangwu", "newpwd1")
        // Put the stand-in's password back for the other tests in this JVM.
        runBlocking { MyRepository.getInstance().changePwd("Bearer ${AppUserUtils.token}", ChangePwdRequestBody("u004", "newpwd1", "wxry123")) }
    }
}
