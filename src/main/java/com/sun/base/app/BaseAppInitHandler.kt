/*
 * Runs at app start from each init-handler pass; it sets up DataStoreUtils only in the main
 * process.
 */
package com.sun.base.app

import com.sun.base.serviceloader.IApplicationInitHandler
import com.zj.wanandroid.data.store.DataStoreUtils

class BaseAppInitHandler : IApplicationInitHandler {
    override fun onPrivacyAgreedOrNot(app: BaseApp, isMainProcess: Boolean) {
        // Other processes skip the setup, so the data store is initialized once.
        if (isMainProcess) {
            DataStoreUtils.init(app)
        }
    }

    override fun onPrivacyAgreed(app: BaseApp, isMainProcess: Boolean) {

    }

    override fun onPrivacyDenied(app: BaseApp, isMainProcess: Boolean) {

    }
}
