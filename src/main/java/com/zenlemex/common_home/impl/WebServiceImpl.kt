package com.zenlemex.common_home.impl

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.zenlemex.common.service.home.WebService
import com.zenlemex.common_home.ui.web.WebScreen

class WebServiceImpl : WebService {
    /**
     * Names change on the way through: name becomes title, isShowTop becomes useTopBar,
     * isShowRight becomes backPressed.
     */
    override fun getWebService(
        navCtrl: NavHostController,
        url: String,
        name: String,
        isShowTop: Boolean,
        isShowRight: Boolean
    ): @Composable () -> Unit = {
        WebScreen(
            strUrl = url,
            title = name,
            useTopBar = isShowTop,
            backPressed = isShowRight,
            navSysController = navCtrl
        )
    }
}
