/*
 * Supplies composable content for the given nav controller; the implementation comes from
 * ServiceImpl.
 */
package com.zenlemex.common.service.home

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

interface UserLogService {
    fun getUserLogService(navCtrl: NavHostController): @Composable () -> Unit
}
