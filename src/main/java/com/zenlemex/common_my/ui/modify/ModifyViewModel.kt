/*
 * Keeps the password-change form as Compose state and sends it to the server through the shared
 * request helper. The outcome is passed back to the caller through callbacks.
 */
package com.zenlemex.common_my.ui.modify

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.zenlemex.common.utils.AppUserUtils
import com.zenlemex.common_my.model.ChangePwdRequestBody
import com.zenlemex.common_my.net.HttpRepository
import com.zenlemex.network.AppException
import com.zenlemex.network.request
import com.sun.base.network.base.BaseViewModel

class ModifyViewModel : BaseViewModel() {

    /**
     * Each field is snapshot state, so any composable that reads it recomposes when it changes.
     */
    var oldPwd by mutableStateOf("")

    var newPwd by mutableStateOf("")

    var confirmPwd by mutableStateOf("")

    var errorMsg by mutableStateOf("")

    var hasError by mutableStateOf(false)

    var loading by mutableStateOf(false)

    var readOnly by mutableStateOf(false)

    fun changePwd(
        onError: (AppException) -> Unit = {},
        onSuccess: () -> Unit
    ) {
        // The request carries the stored token as a Bearer header and the user id, which becomes
        // an empty string when no user bean or info is present. It sends oldPwd and confirmPwd,
        // both trimmed, and the helper calls back success or error.
        request(
            block = {
                HttpRepository.getInstance().changePwd(
                    "Bearer ${AppUserUtils.token}", ChangePwdRequestBody(
                        AppUserUtils.userBean?.userInfo?.id ?: "", oldPwd.trim(), confirmPwd.trim()
                    )
                )
            },
            success = { onSuccess.invoke() },
            error = { onError.invoke(it) }
        )
    }
}
