/*
 * Implements InfoService by returning a composable lambda that shows InfoScreen using the given
 * NavHostController.
 */
package com.zenlemex.common_my.impl

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.zenlemex.common.service.mine.InfoService
import com.zenlemex.common_my.ui.info.InfoScreen

class InfoServiceImpl : InfoService {


    override fun getInfoService(navCtrl: NavHostController): @Composable () -> Unit = {
        InfoScreen(navCtrl)
    }
}
