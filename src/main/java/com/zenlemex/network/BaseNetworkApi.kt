/*
 * Builds a Retrofit service for a given base URL over an OkHttp client wrapped by
 * RetrofitUrlManager. Subclasses add their own settings through the two abstract hooks.
 */
package com.zenlemex.network

import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import okhttp3.OkHttpClient
import retrofit2.Retrofit

abstract class BaseNetworkApi {
    fun <T> getApi(serviceClass: Class<T>, baseUrl: String): T {
        val builder = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(getOkHttpClient())
        return setRetrofitBuilder(builder).build().create(serviceClass)
    }

    private fun getOkHttpClient(): OkHttpClient {
        // Each getApi call builds a new client and a new Retrofit instance.
        val builder = RetrofitUrlManager.getInstance().with(OkHttpClient.Builder())

        return setHttpClientBuilder(builder).build()
    }

    abstract fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder

    abstract fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder
}
