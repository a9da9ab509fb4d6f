/*
 * Error carrying a numeric code, a user-facing message and separate log text.
 */
package com.zenlemex.network

/**
 * 自定义异常类
 */
class AppException : Exception {
    var errorMsg: String
    var errCode: Int
    var errorLog: String?

    constructor(
        errCode: Int,
        error: String?,
        errorLog: String? = ""
    ) : super(error) {
        this.errorMsg = error ?: "请求失败，请稍后再试"
        this.errCode = errCode
        // Only an explicit null falls back to errorMsg; the default empty string stays empty.
        this.errorLog = errorLog ?: this.errorMsg
    }

    constructor(error: ERROR, e: Throwable?) : super() {
        errCode = error.key
        errorMsg = error.value
        errorLog = e?.message
    }
}
