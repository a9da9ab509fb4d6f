package com.zenlemex.cczhhw.app

import com.sun.base.app.BaseApp
import com.sun.base.serviceloader.IApplicationInitHandler
import com.sun.base.serviceloader.MyServiceLoader
import com.zenlemex.common.service.load.getContactsService
import com.zenlemex.common.service.load.getMyService
import com.zenlemex.common.service.load.getNewsService
import com.zenlemex.common.utils.AppUserUtils
import com.zenlemex.common_mail.ui.MailServiceImpl
import com.zenlemex.common_my.impl.MyServiceImpl
import com.zenlemex.common_news.ui.NewsServiceImpl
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
        assertEquals("", AppUserUtils.token)
        AppUserUtils.token = "abc"
        AppUserUtils.isLogged = true
        assertEquals("abc", AppUserUtils.token)
        assertTrue(AppUserUtils.isLogged)
    }

    @Test
    fun registeredServicesAndInitHandlersLoad() {
        assertEquals(
            listOf(com.sun.base.app.BaseAppInitHandler::class.java, AppApplicationInitHandler::class.java),
            MyServiceLoader.loadAll(IApplicationInitHandler::class.java).map { it.javaClass }
        )
        assertTrue(getMyService() is MyServiceImpl)
        assertTrue(getContactsService() is MailServiceImpl)
        assertTrue(getNewsService() is NewsServiceImpl)
    }
}
