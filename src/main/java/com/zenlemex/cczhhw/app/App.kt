/*
 * Overrides the base application's getters to return a fixed application id, version name and
 * version code.
 */
package com.zenlemex.cczhhw.app

import com.sun.base.app.BaseApp

class App:BaseApp() {

    override fun getApplicationId(): String {
        return "com.zenlemex.cczhhw"
    }

    override fun getApplicationVersion(): String {
        return "1.0"
    }

    override fun getApplicationCode(): String {
        return "1"
    }
}
