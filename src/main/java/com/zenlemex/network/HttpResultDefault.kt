/*
 * Response envelope in which code 200 means success and desc, empty by default, serves as the
 * message.
 */
package com.zenlemex.network

data class HttpResultDefault<T>(
    var data: T,
    var desc: String = "",
    val code: Int
) : BaseResponse<T>() {
    override fun isSuccess(): Boolean {
        return code == 200
    }

    override fun getResponseData(): T {
        return data
    }
    override fun getResponseCode(): Int {
        return code
    }

    override fun getResponseMsg(): String {
        return desc
    }

}
