/*
 * Implements AdminHomeService by returning a composable lambda that renders AdminHomeScreen with
 * the given NavHostController, so nothing is drawn until the caller invokes it inside a
 * composition.
 */
package com.zenlemex.common_home.impl

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.zenlemex.common.service.home.AdminHomeService
import com.zenlemex.common_home.ui.AdminHomeScreen

class AdminHomeServiceImpl : AdminHomeService {
    /**
     * 拿到管理员首页
     * @param navCtrl NavHostController
     * @return 首页
     */
    override fun getAdminHomeService(
        navCtrl: NavHostController
    ): @Composable () -> Unit = {
        AdminHomeScreen(
            controller = navCtrl
        )
    }
}
