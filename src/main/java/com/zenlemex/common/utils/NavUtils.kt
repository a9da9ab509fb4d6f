/*
 * Navigation helpers that switch between the home and login routes with a fresh back stack.
 */
package com.zenlemex.common.utils

import androidx.navigation.NavController
import com.zenlemex.common.route.RouteName

/**
 * 登录成功后前往首页，清空返回栈，不能再返回登录页
 */
fun toMain(navController: NavController) {
    navController.navigate(RouteName.HOME) {
        // Popping up to the graph's own id, inclusive, removes every entry before navigating.
        popUpTo(navController.graph.id) { inclusive = true }
    }
}

/**
 * 退出登录或token失效后前往登录页，清空返回栈
 */
fun toLogin(navController: NavController) {
    navController.navigate(RouteName.LOGIN) {
        popUpTo(navController.graph.id) { inclusive = true }
    }
}
