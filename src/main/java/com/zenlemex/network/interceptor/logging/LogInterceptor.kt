/*
 * OkHttp interceptor that logs each call's method, URL, status code and body.
 */
package com.zenlemex.network.interceptor.logging

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Logs each request and its response's status and body.
 */
class LogInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        Log.d("Http", "--> ${request.method} ${request.url}")
        val response = chain.proceed(request)
        // peekBody copies at most 1 MiB of the body and leaves the response body unread for the
        // caller.
        Log.d("Http", "<-- ${response.code} ${request.url} ${response.peekBody(1024 * 1024).string()}")
        return response
    }
}
