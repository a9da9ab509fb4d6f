/*
 * Native calls for app icon and name, exiting, and opening the main page.
 */
package com.zenlemex.jsbridge

interface ProtocolJsBridge : JsBridge {
    /** 获取应用ICON名 **/
    fun getAppIcon(): String

    /** 获取APP名 **/
    fun getAppName(): String

    /** 退出系统 **/
    fun quitSystem()

    /** 前往主页 **/
    fun toMainPage()
}
