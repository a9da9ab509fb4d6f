/*
 * Plugs into the base app's privacy start-up flow: the main process initializes DataStoreUtils and
 * logs a start line. The agreed and denied callbacks do nothing.
 */
package com.zenlemex.cczhhw.app

import com.sun.base.app.BaseApp
import com.sun.base.ext.loge
import com.sun.base.serviceloader.IApplicationInitHandler
import com.zj.wanandroid.data.store.DataStoreUtils

class AppApplicationInitHandler : IApplicationInitHandler {
    override fun onPrivacyAgreedOrNot(app: BaseApp, isMainProcess: Boolean) {
        //隐私权限设置完后，主进程做一些初始化操作
        if (isMainProcess) {
            // Other processes skip this, so DataStoreUtils is not initialized there.
            DataStoreUtils.init(app)
            loge("111", "启动")
        }
    }

    override fun onPrivacyAgreed(app: BaseApp, isMainProcess: Boolean) {

    }

    override fun onPrivacyDenied(app: BaseApp, isMainProcess: Boolean) {

    }
}
