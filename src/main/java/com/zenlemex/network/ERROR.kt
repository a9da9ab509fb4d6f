/*
 * Maps each failure kind to a numeric code and a Chinese display message; AppException reads them
 * through key and value.
 */
package com.zenlemex.network

enum class ERROR( private val code: Int,//异常对应的错误码
                  private val err: String//异常对应的描述信息
) {

    /**
     * 异常和异常对应的消息
     */
    UNKNOWN(1000, "未知错误"),//未知错误
    PARSE_ERROR(1001, "解析错误"),//解析错误
    NETWORD_ERROR(1002, "网络错误"),//网络错误
    SSL_ERROR(1003, "证书出错"),//SSL错误
    UNKNOWN_HOST(1004, "网络不可用"),

    TIMEOUT_ERROR(1006, "连接超时"),//超时错误
    /**
     * The HTTP entries reuse the HTTP status as their code, while the others use codes from 1000
     * up.
     */
    HTTP_ERROR500(500, "服务器发生错误"),
    HTTP_ERROR404(404, "请求地址不存在"),
    HTTP_ERROR403(403, "Http 403"),
    HTTP_ERROR401(401, "登录过期"),
    HTTP_ERROR402(402, "Http 402"),
    HTTP_ERROR307(307, "请求被重定向到其他页面"),
    HTTP_ERROR(1007, "协议异常");

    val value: String
        get() = err

    val key: Int
        get() = code
}
