/*
 * Turns any Throwable from a request into an AppException with a code and a display message.
 * handleException tests the type in order. An AppException is returned as is, and an HttpException
 * is mapped by its status. Parse, connection, SSL, timeout and unknown-host errors each get their
 * own ERROR entry. Anything else becomes UNKNOWN.
 */
package com.zenlemex.network

import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException
import javax.net.ssl.SSLException
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException

/**
 * 异常处理工类
 */
object ExceptionHandle {
    fun handleException(e: Throwable?): AppException {
        val ex: AppException
        // Passing an AppException through unchanged lets errors that were already converted keep
        // their code and message.
        if (e is AppException) {
            ex = e
        } else {
            if (e is HttpException) {
                // Only these statuses get their own text. Any other HTTP status becomes HTTP_ERROR
                // (1007) with the msg of the server's error body, when it has one.
                ex = when (e.code()) {
                    307 -> AppException(ERROR.HTTP_ERROR307, e)
                    401 -> AppException(ERROR.HTTP_ERROR401, e)
                    402 -> AppException(ERROR.HTTP_ERROR402, e)
                    403 -> AppException(ERROR.HTTP_ERROR403, e)
                    404 -> AppException(ERROR.HTTP_ERROR404, e)
                    500 -> AppException(ERROR.HTTP_ERROR500, e)
                    else -> AppException(ERROR.HTTP_ERROR.key, runCatching { JSONObject(e.response()!!.errorBody()!!.string()).getString("msg") }.getOrDefault(ERROR.HTTP_ERROR.value), e.message)
                }
            } else if (e is JsonParseException || e is ParseException
                || e is MalformedJsonException || e is JSONException) {
                // Gson and org.json parsing failures, as well as java.text.ParseException, all map
                // to PARSE_ERROR (1001).
                ex = AppException(ERROR.PARSE_ERROR, e)
            } else if (e is ConnectException) {
                ex = AppException(ERROR.NETWORD_ERROR, e)
            } else if (e is SSLException) {
                ex = AppException(ERROR.SSL_ERROR, e)
            } else if (e is SocketTimeoutException) {
                ex = AppException(ERROR.TIMEOUT_ERROR, e)
            } else if (e is UnknownHostException) {
                ex = AppException(ERROR.UNKNOWN_HOST, e)
            } else {
                // A non-empty message becomes the display text, so a failure with message "boom"
                // gives code 1000, errorMsg "boom" and errorLog "". A null Throwable or an empty
                // message gives the generic UNKNOWN text, and errorLog holds the cause's message,
                // which is null when e is null.
                if (!e?.message.isNullOrEmpty()) {
                    ex = AppException(ERROR.UNKNOWN.key, e?.message)
                } else {
                    ex = AppException(ERROR.UNKNOWN, e)
                }
            }
        }

        if (ex.errorMsg == "Job was cancelled") {
        }
        return ex
    }
}
