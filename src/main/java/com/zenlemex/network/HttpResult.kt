/*
 * Response envelope in which status 1 means success; msg and data are exposed through the
 * BaseResponse accessors.
 */
package com.zenlemex.network

data class HttpResult<T>(
    val status: Int,
    val msg: String,
    val data: T
) : BaseResponse<T>() {

    override fun isSuccess(): Boolean {
        return status == 1
    }

    override fun getResponseData(): T {
        return data
    }

    override fun getResponseCode(): Int {
        return status
    }

    override fun getResponseMsg(): String {
        return msg
    }
}
