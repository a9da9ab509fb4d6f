/*
 * Holds the store keys read and written by AppUserUtils and the service base URL. Renaming a key
 * orphans values already saved under the old string.
 */
package com.zenlemex.common.utils

// 缓存变量
const val TOKEN = "token"
const val IS_LOGIN = "isLogin"
const val USER = "user"
const val IS_SHOW_BOTTOM = "is_show_bottom"
const val IS_ADMIN = "isAdmin"
const val IS_CONFIRM = "isConfirm"
const val USERINFO_NAME = "userinfo_name"
const val USERINFO_PHONE = "userinfo_phone"
const val USERINFO_ADDRESS = "userinfo_address"
const val USERNAME = "username"
const val PASSWORD = "password"

// 服务地址
const val apiBaseUrl = "http://10.100.3.119:8053"
