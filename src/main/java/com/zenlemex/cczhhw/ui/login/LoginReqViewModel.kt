/*
 * Holds the login form state in Compose mutableStateOf properties, so composables that read them
 * recompose when they change. It runs two network calls through the base ViewModel's request
 * helpers. loginIn sends the trimmed credentials and, on success, stores them with the access
 * token in AppUserUtils. queryUserByToken reads that stored token, so it depends on a prior login,
 * and caches the fetched profile. Results reach the caller only through the callbacks.
 */
package com.zenlemex.cczhhw.ui.login

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.zenlemex.cczhhw.net.HttpRepository
import com.zenlemex.common.model.UserBean
import com.zenlemex.common.utils.AppUserUtils
import com.zenlemex.network.AppException
import com.zenlemex.network.request
import com.zenlemex.network.requestNoCheck
import com.sun.base.ext.loge
import com.sun.base.network.base.BaseViewModel

class LoginReqViewModel : BaseViewModel() {
    /**
     * 账号、密码、错误相关信息、是否加载中
     *
     */
    var user by mutableStateOf("")
    var pwd by mutableStateOf("")
    var errorMsg by mutableStateOf("")
    var hasError by mutableStateOf(false)
    var loading by mutableStateOf(false)
    var readOnly by mutableStateOf(false)


    /**
     * 账号密码登录
     * @param onSuccess 成功回调
     * @param onError 错误回调
     */
    fun loginIn(
        onError: (AppException) -> Unit = {},
        onSuccess: (String) -> Unit,
    ) {
        requestNoCheck(
            {
                // Both fields are trimmed here and again on success, so surrounding spaces typed
                // into the form never reach the server or storage.
                HttpRepository.getInstance().login(user.trim(), pwd.trim())
            },
            {
                AppUserUtils.userName = user.trim()
                AppUserUtils.passWord = pwd.trim()
                AppUserUtils.token = it.access_token
                AppUserUtils.isLogged = true
                onSuccess(it.access_token)
            },
            {
                //登录失败将登录状态置为未登录
                AppUserUtils.isLogged = false
                onError(it)
            },
        )
    }



    /**
     * 根据token获取用户信息
     *
     * @param onSuccess 成功回调
     * @param onError 错误回调
     */
    fun queryUserByToken(
        onError: (AppException) -> Unit = {},
        onSuccess: (UserBean?) -> Unit,
    ) {
        request(
            {
                HttpRepository.getInstance().queryUserByToken("Bearer ${AppUserUtils.token}")
            },
            {
                loge("用户信息")
                // A null body leaves the cached userBean unchanged, but onSuccess still fires with
                // null.
                if (it != null) {
                    AppUserUtils.userBean = it
                }
                onSuccess(it)
            },
            {
                onError(it)
            }
        )

    }

}
