/*
 * OkHttp interceptor that serves requests from the HTTP cache while the device is offline.
 */
package com.zenlemex.network.interceptor

import android.net.ConnectivityManager
import com.sun.base.app.appContext
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Without a network the request is answered from the HTTP cache only; otherwise it goes out as usual.
 */
class CacheInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Only a missing active network counts as offline; a request on a connected but unusable
        // network still goes out.
        val online = appContext.getSystemService(ConnectivityManager::class.java)?.activeNetwork != null
        return chain.proceed(if (online) request else request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build())
    }
}
