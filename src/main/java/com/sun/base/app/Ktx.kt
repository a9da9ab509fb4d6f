/*
 * Holds the global Application; reading appContext before app is set throws.
 */
package com.sun.base.app

import android.app.Application

val appContext: Application by lazy { Ktx.app }

object Ktx {
    lateinit var app: Application
}
