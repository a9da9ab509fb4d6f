/*
 * Supplies the contacts service entry as a composable that shows MailScreen driven by the caller's
 * navigation controller.
 */
package com.zenlemex.common_mail.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.zenlemex.common.service.contacts.ContactsService

/**
 *邮箱服务
 */
class MailServiceImpl: ContactsService {

    override fun getContactsService(navCtrl: NavHostController): @Composable () -> Unit {
        return { MailScreen(controller = navCtrl) }
    }
}
