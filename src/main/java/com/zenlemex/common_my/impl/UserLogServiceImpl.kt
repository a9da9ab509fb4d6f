/*
 * Implements UserLogService by returning a composable lambda that shows UserLogScreen with the
 * given NavHostController as its controller.
 */
package com.zenlemex.common_my.impl

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.zenlemex.common.service.home.UserLogService
import com.zenlemex.common_my.ui.userlog.UserLogScreen

class UserLogServiceImpl : UserLogService {
    override fun getUserLogService(navCtrl: NavHostController): @Composable () -> Unit = {
        UserLogScreen(controller = navCtrl)
    }
}
