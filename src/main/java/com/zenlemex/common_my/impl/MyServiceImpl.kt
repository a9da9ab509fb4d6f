/*
 * Implements MyService by handing the navigation host a composable lambda that draws MyScreen with
 * the given controller.
 */
package com.zenlemex.common_my.impl

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.zenlemex.common.service.mine.MyService
import com.zenlemex.common_my.ui.MyScreen

class MyServiceImpl : MyService {
    /**
     * MyScreen is composed only when the returned lambda is invoked.
     */
    override fun getMyService(navCtrl: NavHostController): @Composable () -> Unit = {
        MyScreen(controller = navCtrl)
    }
}
