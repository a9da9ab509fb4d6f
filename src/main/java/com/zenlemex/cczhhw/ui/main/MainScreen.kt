/*
 * Builds the app's root Compose screen around a single animated nav controller. MainScreen watches
 * that controller's current back stack entry and shows the bottom navigation bar only while the
 * route is "mine", "mail" or "home". Navigation chooses the start route from the stored user state
 * and registers the login, home, web page, mail and mine destinations on the controller.
 * BottomNavigationBar reads the same controller to mark the selected tab and passes clicks to
 * NavigationItemClick. TopBar is a standalone title bar.
 */
package com.zenlemex.cczhhw.ui.main

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.navArgument
import com.zenlemex.cczhhw.R
import com.zenlemex.common.theme.color_999
import com.zenlemex.common.theme.themeColor
import com.zenlemex.common.utils.AppUserUtils
import com.zenlemex.common.utils.mailNavGraph
import com.zenlemex.common.utils.mineNavGraph
import com.google.accompanist.insets.navigationBarsPadding
import com.google.accompanist.insets.statusBarsPadding
import com.google.accompanist.navigation.animation.AnimatedNavHost
import com.google.accompanist.navigation.animation.composable
import com.google.accompanist.navigation.animation.rememberAnimatedNavController
import com.sun.base.ext.loge

@ExperimentalAnimationApi
@ExperimentalMaterialApi
@Composable
fun MainScreen() {
    // One controller is passed to both the bottom bar and the nav host, so tab clicks and the
    // routes on screen share the same back stack.
    val navController = rememberAnimatedNavController()
    // Collecting the back stack entry as state makes this screen recompose after each navigation,
    // which is what lets the bottom bar appear and disappear.
    val navBackStackEntry: NavBackStackEntry? by navController.currentBackStackEntryAsState()
    val currentDestination = navBackStackEntry?.destination
    // The route is compared as an exact string, so login, any web_page route and any other route
    // show no bottom bar.
    Scaffold(
        modifier = Modifier
            .statusBarsPadding()
            .navigationBarsPadding(start = true, end = true, bottom = true),
        bottomBar = {
            when (currentDestination?.route) {
                "mine",
                "mail",
                "home" -> BottomNavigationBar(navController)
            }
        },
    ) {
        // The Scaffold's content padding keeps the nav host from drawing under the bottom bar.
        Box(Modifier.padding(it)) { Navigation(navController) }
    }
}

@ExperimentalAnimationApi
@Composable
fun Navigation(navController: NavHostController) {
    loge(AppUserUtils.isAdmin.toString(), "1111")
    // The start route is "login" only when the token is empty and isLogged is false. For example,
    // an empty token with isLogged true still starts at "home".
    val startDestination: String = if (AppUserUtils.token.isEmpty() && !AppUserUtils.isLogged) {
        "login"
    } else {
        "home"
    }
    // This remembered flag starts false and is handed to HomeDestination. It is a separate value
    // from the AppUserUtils.isAdmin that is logged above.
    val isAdmin = remember { mutableStateOf(false) }

    AnimatedNavHost(navController = navController, startDestination = startDestination) {
        /** Login */
        composable("login") { LoginDestination(navController) }

        /** Home */
        composable("home") { HomeDestination(navController = navController, isAdmin = isAdmin) }

        /** webPage: some callers leave out isShowRight, so the route is registered with and without it */
        listOf(
            "web_page?url={url},name={name},isShowTop={isShowTop},isShowRight={isShowRight}",
            "web_page?url={url},name={name},isShowTop={isShowTop}"
        ).forEach { route -> composable(
            route,
            arguments = listOf<NamedNavArgument>(
                navArgument("url", UrlArgumentBuilder),
                navArgument("name", NameArgumentBuilder),
                navArgument("isShowTop", IsShowTopArgumentBuilder),
                navArgument("isShowRight", IsShowRightArgumentBuilder)
            )
        ) { WebPageDestination(navController) } }

        // These extension calls add the mail and mine routes to the same graph, using the same
        // controller.
        mailNavGraph(navController)
        mineNavGraph(navController)
    }
}


@Composable
fun TopBar() {
    TopAppBar(
        title = {
            Text(stringResource(R.string.app_name))
        }, backgroundColor = themeColor, contentColor = Color.White
    )
}

@Composable
fun BottomNavigationBar(navController: NavController) {
    // The order of this list is the left-to-right order of the tabs.
    val items = listOf(NavigationItem.Home, NavigationItem.MAIL, NavigationItem.MINE)
    Column {
        Divider()
        BottomNavigation(
            backgroundColor = Color.White,
            contentColor = Color.White,
            elevation = 1.dp
        ) {
            // The back stack is read again inside the bar, so the selected tab recomposes on its
            // own when the destination changes.
            val navBackStackEntry by navController.currentBackStackEntryAsState()
            val currentDestination = navBackStackEntry?.destination
            items.forEach { item ->
                val isSelected = currentDestination?.hierarchy?.any {
                    it.route == item.route
                } ?: false
                // Because alwaysShowLabel is true, every tab keeps its label. Only the content
                // colour tells the selected tab from the others.
                BottomNavigationItem(
                    selected = isSelected,
                    onClick = {
                        NavigationItemClick(
                            currentDestination,
                            item,
                            navController
                        )
                    },
                    icon = { NavigationItemIcon(item = item) },
                    label = { NavigationItemLabel(item = item) },
                    alwaysShowLabel = true,
                    selectedContentColor = themeColor,
                    unselectedContentColor = color_999
                )
            }
        }
    }
}
