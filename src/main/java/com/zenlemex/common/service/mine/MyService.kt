/*
 * Contract for a provider that builds a composable screen bound to the given navigation
 * controller.
 */
package com.zenlemex.common.service.mine

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

interface MyService {
    /**
     * 获取我的页面
     */
    fun getMyService(navCtrl: NavHostController): @Composable () -> Unit
}
