/*
 * Turns a nav controller into composable content; ServiceImpl loads the implementation.
 */
package com.zenlemex.common.service.home

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

interface HomeService {
    fun getHomeService(navCtrl: NavHostController): @Composable () -> Unit
}
