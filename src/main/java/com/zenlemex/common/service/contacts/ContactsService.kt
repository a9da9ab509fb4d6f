/*
 * Hands back a composable tied to the caller's nav controller; ServiceImpl loads the
 * implementation.
 */
package com.zenlemex.common.service.contacts

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

interface ContactsService {
    fun getContactsService(navCtrl: NavHostController): @Composable () -> Unit
}
