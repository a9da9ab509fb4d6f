/*
 * Sets up the app's shared HTTP stack by filling in two builder hooks from BaseNetworkApi: the
 * OkHttp client gets a disk cache, persistent cookies, three interceptors and timeouts, and
 * Retrofit gets a Gson converter. One instance is shared through INSTANCE, and the cookie jar is
 * created once per instance.
 */
package com.zenlemex.common.net

import com.zenlemex.network.BaseNetworkApi
import com.zenlemex.network.interceptor.CacheInterceptor
import com.zenlemex.network.interceptor.CommonResponseInterceptor
import com.zenlemex.network.interceptor.logging.LogInterceptor
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.google.gson.GsonBuilder
import com.sun.base.app.appContext
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class NetworkApi : BaseNetworkApi() {
    companion object {
        /**
         * Synchronized lazy initialisation means concurrent first accesses still build only one
         * instance.
         */
        val INSTANCE: NetworkApi by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            NetworkApi()
        }
    }

    /**
     * Cookies are held in memory by SetCookieCache and saved through SharedPreferences, so they
     * survive process restarts; appContext must be ready on first use.
     */
    private val cookieJar by lazy {
        PersistentCookieJar(
            SetCookieCache(),
            SharedPrefsCookiePersistor(appContext)
        )
    }

    override fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        // Responses are cached in a subdirectory of the app cache dir, capped at 10 * 1024 * 1024
        // = 10,485,760 bytes.
        builder.cache(
            Cache(
                File(appContext.cacheDir, "cxk_cache"),
                10 * 1024 * 1024
            )
        )
        builder.cookieJar(cookieJar)
        // OkHttp runs application interceptors in the order they are added, so the cache
        // interceptor is outermost and the logger sits nearest the network.
        builder.addInterceptor(CacheInterceptor())
        builder.addInterceptor(CommonResponseInterceptor())
        builder.addInterceptor(LogInterceptor())
        // Setting up a connection may take 10 seconds, but each read or write is limited to 5.
        builder.connectTimeout(10, TimeUnit.SECONDS)
        builder.readTimeout(5, TimeUnit.SECONDS)
        builder.writeTimeout(5, TimeUnit.SECONDS)
        return builder
    }

    override fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder {
        builder.addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
        return builder
    }
}
