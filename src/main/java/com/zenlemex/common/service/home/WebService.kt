/*
 * Returns a composable for a url and name, with the isShowTop and isShowRight flags passed on to
 * the implementation.
 */
package com.zenlemex.common.service.home

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

interface WebService {
    fun getWebService(
        navCtrl: NavHostController,
        url: String,
        name: String,
        isShowTop: Boolean,
        isShowRight: Boolean
    ): @Composable () -> Unit
}
