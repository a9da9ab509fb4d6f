/*
 * Declares the general native calls the page can reach: reading the token, user info and server
 * addresses as strings, checking network and screen orientation, and triggering navigation such as
 * going home, going back, opening contacts or dialing.
 */
package com.zenlemex.jsbridge

interface CommonJsBridge : JsBridge {
    /** 获取Token **/
    fun getToken(): String

    /** 获取UserInfo **/
    fun getUserInfo(): String

    /** 获取基础接口URL **/
    fun getBaseAddress(): String

    /** 获取平台接口URL **/
    fun getPlatformAddress(): String

    /** 获取项目接口URL **/
    fun getProjectServerAddress(): String

    /** 获取文件上传URL **/
    fun getFileUploadAddress(): String

    /** 获取登录URL **/
    fun getLoginAddress(): String

    /** 屏幕方向 **/
    fun getScreenIsPortrait(): Boolean

    /** 返回主页 **/
    fun back2home()

    /** 返回上级菜单 **/
    fun backPress()

    /** 检查网络 **/
    fun checkHasNetwork(): Boolean

    /** 刷新Token **/
    fun refreshToken(): String

    /** 跳转到联系人列表 **/
    fun navToContact()

    /** 拨打电话 **/
    fun navToDial(phoneNumber: String)

    /** 屏幕切换 **/
    fun switchScreenStat(isPortrait: Boolean)
}
