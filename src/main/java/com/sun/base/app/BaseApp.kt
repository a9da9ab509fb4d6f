package com.sun.base.app

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Process
import com.sun.base.ext.lifecycle.KtxActivityManger
import com.sun.base.serviceloader.IApplicationInitHandler
import com.sun.base.serviceloader.MyServiceLoader

/**
 * Key name for the privacy choice. Renaming it orphans values stored under the old name.
 */
const val PRIVACY_POLICY_PREF_KEY = "privacy_policy_pref_key"

/**
 * The app's Application base: keeps itself in [INSTANCE] and [Ktx.app], keeps the list of live
 * activities and runs every [IApplicationInitHandler] registered for the service loader.
 */
abstract class BaseApp : Application() {

    companion object {
        var INSTANCE: Context? = null
            private set
    }

    abstract fun getApplicationId(): String

    abstract fun getApplicationVersion(): String

    abstract fun getApplicationCode(): String

    override fun onCreate() {
        super.onCreate()
        INSTANCE = this
        Ktx.app = this
        KtxActivityManger.init(this)
        val isMainProcess = (getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).runningAppProcesses
            ?.any { it.pid == Process.myPid() && it.processName == packageName } == true
        MyServiceLoader.loadAll(IApplicationInitHandler::class.java).forEach {
            it.onPrivacyAgreedOrNot(this, isMainProcess)
        }
    }
}
