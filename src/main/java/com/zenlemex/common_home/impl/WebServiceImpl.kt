/*
 * Implements WebService by wrapping WebScreen in a composable lambda, where the caller chooses the
 * URL, the display name and whether the top and right parts show.
 */
package com.zenlemex.common_home.impl

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.zenlemex.common.service.home.WebService
import com.zenlemex.common_home.ui.web.WebScreen

class WebServiceImpl : WebService {
    /**
     * All five arguments are captured when this is called and passed unchanged to WebScreen, so
     * showing a different URL needs a new lambda.
     */
    override fun getWebService(
        navCtrl: NavHostController,
        url: String,
        name: String,
        isShowTop: Boolean,
        isShowRight: Boolean
    ): @Composable () -> Unit = {
        WebScreen(
            url = url,
            name = name,
            isShowTop = isShowTop,
            isShowRight = isShowRight,
            navCtrl = navCtrl
        )
    }
}
