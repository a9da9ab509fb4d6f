/*
 * Implements HomeService by returning a composable lambda that renders HomeScreen with the given
 * NavHostController, drawing nothing until invoked in a composition.
 */
package com.zenlemex.common_home.impl

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.zenlemex.common.service.home.HomeService
import com.zenlemex.common_home.ui.HomeScreen

class HomeServiceImpl : HomeService {
    /**
     * 拿到首页
     * @param navCtrl NavHostController
     * @return 首页
     */
    override fun getHomeService(
        navCtrl: NavHostController
    ): @Composable () -> Unit = {
        HomeScreen(
            navCtrl = navCtrl
        )
    }
}
