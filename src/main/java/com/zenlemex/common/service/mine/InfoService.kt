/*
 * Contract for a provider that builds a composable screen bound to the given navigation
 * controller.
 */
package com.zenlemex.common.service.mine

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

interface InfoService {
    /**
     * 获取个人信息页面
     */
    fun getInfoService(navCtrl: NavHostController): @Composable () -> Unit
}
