/*
 * Contract for a provider that builds a composable screen bound to the given navigation
 * controller.
 */
package com.zenlemex.common.service.mine

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

interface ModifyPwdService {
    /**
     * 获取修改密码页面
     */
    fun getModifyPwdService(navCtrl: NavHostController): @Composable () -> Unit
}
