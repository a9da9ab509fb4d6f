/*
 * Returns composable content bound to the given nav controller; ServiceImpl supplies the
 * implementation.
 */
package com.zenlemex.common.service.home

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

interface AdminHomeService {
    fun getAdminHomeService(navCtrl: NavHostController): @Composable () -> Unit
}
