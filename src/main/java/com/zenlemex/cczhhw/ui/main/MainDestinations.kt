/*
 * Composable bodies for the login, home and web routes, plus the argument builders of the web
 * route. Home chooses the admin or the regular home from the stored user. Web reads its four
 * arguments from its own back stack entry.
 */
package com.zenlemex.cczhhw.ui.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import com.zenlemex.cczhhw.ui.login.LoginScreen
import com.zenlemex.common.service.load.adminHomeService
import com.zenlemex.common.service.load.homeService
import com.zenlemex.common.service.load.webService
import com.zenlemex.common.utils.AppUserUtils

/** 登录 */
@Composable
fun LoginDestination(navController: NavHostController) {
    LoginScreen(controller = navController)
}

/**
 * 首页：超级管理员（userInfo.type == "1"）进入管理员首页，其他用户进入普通首页
 */
@Composable
fun HomeDestination(navController: NavHostController, isAdmin: MutableState<Boolean>) {
    // The remember block runs only on this destination's first composition. The admin flag is
    // therefore set once from the stored user and copied to AppUserUtils for other screens.
    remember {
        isAdmin.value = AppUserUtils.userBean?.userInfo?.type == "1"
        AppUserUtils.isAdmin = isAdmin.value
    }
    if (isAdmin.value) {
        // Each service returns a composable lambda, which is invoked here to draw the chosen home.
        adminHomeService.getAdminHomeService(navController).invoke()
    } else {
        homeService.getHomeService(navController).invoke()
    }
}

/** 网页：参数来自本页的返回栈条目 */
@Composable
fun WebPageDestination(navController: NavHostController) {
    // Inside a NavHost destination the local lifecycle owner is its NavBackStackEntry; otherwise
    // the controller's current entry is used. The arguments are read once and remembered.
    val entry = LocalLifecycleOwner.current as? NavBackStackEntry
    val arguments = remember { (entry ?: navController.currentBackStackEntry)?.arguments }
    webService.getWebService(
        navController,
        arguments?.getString("url") ?: "",
        arguments?.getString("name") ?: "",
        arguments?.getBoolean("isShowTop") ?: false,
        arguments?.getBoolean("isShowRight") ?: false
    ).invoke()
}

/**
 * These defaults match the fallbacks above: empty strings, and false for both flags.
 */
val UrlArgumentBuilder: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    defaultValue = ""
}

val NameArgumentBuilder: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    defaultValue = ""
}

val IsShowTopArgumentBuilder: NavArgumentBuilder.() -> Unit = {
    type = NavType.BoolType
    defaultValue = false
}

val IsShowRightArgumentBuilder: NavArgumentBuilder.() -> Unit = {
    type = NavType.BoolType
    defaultValue = false
}
