/*
 * Exposes the user's session flags, credentials and profile fields as properties backed by
 * DataStoreUtils, keyed by the constants in Config. Nothing is cached here: every get reads the
 * store and every set writes it, so values survive across calls and restarts. userBean round-trips
 * a UserBean through Gson JSON, and onLogOut resets only the token and the login flag.
 */
package com.zenlemex.common.utils

import com.zenlemex.common.model.UserBean
import com.google.gson.Gson
import com.zj.wanandroid.data.store.DataStoreUtils

object AppUserUtils {

    /**
     * Reads false when the key was never written.
     */
    var isLogged: Boolean
        get() = DataStoreUtils.readBooleanData(IS_LOGIN, false)
        set(isLogged) {
            DataStoreUtils.saveSyncBooleanData(IS_LOGIN, isLogged)
        }

    /**
     * Defaults to true when unset, unlike the other flags except isConfirm.
     */
    var isShowBottom: Boolean
        get() = DataStoreUtils.readBooleanData(IS_SHOW_BOTTOM, true)
        set(isShowBottom) {
            DataStoreUtils.saveSyncBooleanData(IS_SHOW_BOTTOM, isShowBottom)
        }

    var isAdmin: Boolean
        get() = DataStoreUtils.readBooleanData(IS_ADMIN, false)
        set(isAdmin) {
            DataStoreUtils.saveSyncBooleanData(IS_ADMIN, isAdmin)
        }

    var isConfirm: Boolean
        get() = DataStoreUtils.readBooleanData(IS_CONFIRM, true)
        set(isConfirm) {
            DataStoreUtils.saveSyncBooleanData(IS_CONFIRM, isConfirm)
        }

    /**
     * An empty string means no token has been stored.
     */
    var token: String
        get() = DataStoreUtils.readStringData(TOKEN, "")
        set(token) {
            DataStoreUtils.saveSyncStringData(TOKEN, token)
        }

    var userInfoName: String
        get() = DataStoreUtils.readStringData(USERINFO_NAME, "")
        set(userInfoName) {
            DataStoreUtils.saveSyncStringData(USERINFO_NAME, userInfoName)
        }

    var userInfoPhone: String
        get() = DataStoreUtils.readStringData(USERINFO_PHONE, "")
        set(userInfoPhone) {
            DataStoreUtils.saveSyncStringData(USERINFO_PHONE, userInfoPhone)
        }

    var userInfoAddress: String
        get() = DataStoreUtils.readStringData(USERINFO_ADDRESS, "")
        set(userInfoAddress) {
            DataStoreUtils.saveSyncStringData(USERINFO_ADDRESS, userInfoAddress)
        }

    var userName: String
        get() = DataStoreUtils.readStringData(USERNAME, "")
        set(userName) {
            DataStoreUtils.saveSyncStringData(USERNAME, userName)
        }

    var passWord: String
        get() = DataStoreUtils.readStringData(PASSWORD, "")
        set(password) {
            DataStoreUtils.saveSyncStringData(PASSWORD, password)
        }

    var userBean: UserBean?
        get() {
            // No default is passed here, unlike the other string reads.
            val s = DataStoreUtils.readStringData(USER)
            // Any parse failure becomes null, so callers cannot tell malformed JSON from no saved
            // user.
            return try {
                Gson().fromJson(s, UserBean::class.java)
            } catch (e: Exception) {
                null
            }
        }
        set(userBean) {
            // A null bean is stored as an empty string rather than removing the key.
            DataStoreUtils.saveSyncStringData(
                USER,
                userBean?.toJson() ?: ""
            )
        }

    /**
     * Profile fields, userName, passWord and userBean stay in the store after this call.
     */
    fun onLogOut() {
        token = ""
        isLogged = false
    }
}
