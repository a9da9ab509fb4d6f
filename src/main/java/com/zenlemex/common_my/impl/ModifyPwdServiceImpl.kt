/*
 * Implements ModifyPwdService by returning a composable lambda that shows ModifyScreen bound to
 * the given NavHostController.
 */
package com.zenlemex.common_my.impl

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.zenlemex.common.service.mine.ModifyPwdService
import com.zenlemex.common_my.ui.modify.ModifyScreen

class ModifyPwdServiceImpl : ModifyPwdService {


    override fun getModifyPwdService(navCtrl: NavHostController): @Composable () -> Unit = {
        ModifyScreen(controller = navCtrl)
    }
}
