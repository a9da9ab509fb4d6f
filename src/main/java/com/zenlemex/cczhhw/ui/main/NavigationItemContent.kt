/*
 * Helpers for the bottom menu. A click navigates to the item's route, and the icon and label draw
 * the item's icon resource and title.
 */
package com.zenlemex.cczhhw.ui.main

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.zenlemex.common.route.RouteName

/**
 * 切换到底部菜单项；已在该页时不再入栈
 */
fun NavigationItemClick(currentDestination: NavDestination?, item: NavigationItem, navController: NavController) {
    if (currentDestination?.route == item.route) return
    navController.navigate(item.route) {
        // Popping back to HOME and launching single-top keep the stack at home plus one tab,
        // however often the user switches tabs.
        popUpTo(RouteName.HOME)
        launchSingleTop = true
    }
}

@Composable
fun NavigationItemIcon(item: NavigationItem) {
    Icon(painter = painterResource(item.icon), contentDescription = null)
}

@Composable
fun NavigationItemLabel(item: NavigationItem) {
    Text(text = item.title)
}
