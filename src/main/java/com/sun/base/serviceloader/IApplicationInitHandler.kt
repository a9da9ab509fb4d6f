/*
 * Callbacks that a start-up module implements for the privacy choice; each gets the app and
 * whether this is the main process.
 */
package com.sun.base.serviceloader

import com.sun.base.app.BaseApp

/**
 * Start-up work of a module, registered under META-INF/services and run by BaseApp.onCreate.
 */
interface IApplicationInitHandler {
    fun onPrivacyAgreedOrNot(app: BaseApp, isMainProcess: Boolean)

    fun onPrivacyAgreed(app: BaseApp, isMainProcess: Boolean)

    fun onPrivacyDenied(app: BaseApp, isMainProcess: Boolean)
}
