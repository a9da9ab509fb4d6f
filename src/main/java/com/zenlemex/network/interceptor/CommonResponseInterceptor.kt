/*
 * OkHttp interceptor that logs each request URL with its elapsed time in milliseconds.
 */
package com.zenlemex.network.interceptor

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Logs how long each request took until its response arrived.
 */
class CommonResponseInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // The timing spans proceed, so it covers the rest of the chain and the network round trip.
        val start = System.currentTimeMillis()
        val response = chain.proceed(chain.request())
        Log.d("CommonResponse", "${chain.request().url} ${System.currentTimeMillis() - start}ms")
        return response
    }
}
