/*
 * Looks up one implementation per feature service interface through MyServiceLoader and caches
 * each one in a top-level property. Each property is exposed twice, as a JvmField for Java field
 * access and through a get function. Kotlin places these properties in one file class whose static
 * initializer runs every load call in declaration order the first time any member here is used.
 * The lookups therefore happen together, not when each service is first needed.
 */
package com.zenlemex.common.service.load

import com.zenlemex.common.service.contacts.ContactsService
import com.zenlemex.common.service.home.AdminHomeService
import com.zenlemex.common.service.home.HomeService
import com.zenlemex.common.service.home.UserLogService
import com.zenlemex.common.service.home.WebService
import com.zenlemex.common.service.mine.InfoService
import com.zenlemex.common.service.mine.ModifyPwdService
import com.zenlemex.common.service.mine.MyService
import com.zenlemex.common.service.news.NewsService
import com.sun.base.serviceloader.MyServiceLoader

@JvmField val myService: MyService = MyServiceLoader.load(MyService::class.java)

/**
 * Returns the cached instance, so later calls never repeat the lookup.
 */
fun getMyService() = myService

@JvmField val contactsService: ContactsService = MyServiceLoader.load(ContactsService::class.java)

fun getContactsService() = contactsService

@JvmField val homeService: HomeService = MyServiceLoader.load(HomeService::class.java)

fun getHomeService() = homeService

@JvmField val adminHomeService: AdminHomeService = MyServiceLoader.load(AdminHomeService::class.java)

fun getAdminHomeService() = adminHomeService

@JvmField val newsService: NewsService = MyServiceLoader.load(NewsService::class.java)

fun getNewsService() = newsService

@JvmField val infoService: InfoService = MyServiceLoader.load(InfoService::class.java)

fun getInfoService() = infoService

@JvmField val modifyPwdService: ModifyPwdService =
    MyServiceLoader.load(ModifyPwdService::class.java)

fun getModifyPwdService() = modifyPwdService

@JvmField val webService: WebService = MyServiceLoader.load(WebService::class.java)

fun getWebService() = webService

@JvmField val userLogService: UserLogService = MyServiceLoader.load(UserLogService::class.java)

fun getUserLogService() = userLogService
