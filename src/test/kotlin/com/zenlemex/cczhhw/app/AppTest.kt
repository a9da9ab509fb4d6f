/*
 * Checks that the application Robolectric creates is App and is registered as BaseApp.INSTANCE. It
 * also checks that AppUserUtils' stored values start at their defaults after onCreate and that
 * writes to them read back.
 */
package com.zenlemex.cczhhw.app

import com.sun.base.app.BaseApp
import com.zenlemex.common.utils.AppUserUtils
import com.zenlemex.testing.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class AppTest {

    @Test
    fun afterOnCreateStoredUserValuesReadAndWrite() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is App && BaseApp.INSTANCE === app)
        assertTrue(AppUserUtils.isConfirm)
        // The token starts empty, so no login state is present before this test writes one.
        assertEquals("", AppUserUtils.token)
        AppUserUtils.token = "abc"
        AppUserUtils.isLogged = true
        assertEquals("abc", AppUserUtils.token)
        assertTrue(AppUserUtils.isLogged)
    }
}
