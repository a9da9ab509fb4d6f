/*
 * Registers three nested navigation graphs (mail, news, mine), each with an outer route for
 * navigating to the graph and a start destination shown first. Each destination gets its screen
 * from a nullable service, which returns a composable for the given NavHostController that is then
 * invoked. When the service or its result is null, the destination renders nothing. The file-wide
 * opt-in is needed because composable and navigation come from the accompanist animation library.
 */
@file:OptIn(ExperimentalAnimationApi::class)

package com.zenlemex.common.utils

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.zenlemex.common.service.load.contactsService
import com.zenlemex.common.service.load.infoService
import com.zenlemex.common.service.load.modifyPwdService
import com.zenlemex.common.service.load.myService
import com.zenlemex.common.service.load.newsService
import com.zenlemex.common.service.load.userLogService
import com.google.accompanist.navigation.animation.composable
import com.google.accompanist.navigation.animation.navigation
import com.sun.base.ext.loge

/**
 * 添加Mail相关的Graph
 */
fun NavGraphBuilder.mailNavGraph(navController: NavHostController) {
    navigation(startDestination = "mail", route = "mail_screen") {
        composable("mail") {
            contactsService?.getContactsService(navController)?.invoke()
        }
    }
}

/**
 * 添加News相关的Graph
 */
fun NavGraphBuilder.newsNavGraph(navController: NavHostController) {
    navigation(startDestination = "news", route = "news_screen") {
        composable("news") {
            newsService?.getNewsService(navController)?.invoke()
        }
    }
}

/**
 * 添加我的相关的Graph
 */
fun NavGraphBuilder.mineNavGraph(navController: NavHostController) {
    navigation(startDestination = "mine", route = "mine_screen") {
        // 我的
        composable("mine") {
            myService?.getMyService(navController)?.invoke()
        }
        // 个人资料
        composable("info") {
            // Logs the service's string form, which reads "null" when no info service is set,
            // before the screen is built.
            loge(infoService.toString(), "个人资料")
            infoService?.getInfoService(navController)?.invoke()
        }
        // 用户日志
        composable("user_log") {
            userLogService?.getUserLogService(navController)?.invoke()
        }
        //修改密码
        composable("modify") {
            modifyPwdService?.getModifyPwdService(navController)?.invoke()
        }
    }
}
