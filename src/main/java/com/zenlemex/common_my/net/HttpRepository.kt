/*
 * Repository for the mine module. One shared instance forwards the change-password call to
 * myApiService, a Retrofit client built lazily from NetworkApi and apiBaseUrl.
 */
package com.zenlemex.common_my.net

import com.zenlemex.common.net.NetworkApi
import com.zenlemex.common.utils.apiBaseUrl
import com.zenlemex.common_my.model.ChangePwdRequestBody
import com.zenlemex.network.HttpResult

class HttpRepository {

    companion object {
        private val repository: HttpRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            HttpRepository()
        }

        fun getInstance(): HttpRepository = repository
    }

    suspend fun changePwd(token: String, requestBody: ChangePwdRequestBody): HttpResult<String> {
        return myApiService.changePwd(token, requestBody)
    }
}

/**
 * Built once, under a lock, the first time a repository call needs it.
 */
val myApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NetworkApi.INSTANCE.getApi(MyApiService::class.java, apiBaseUrl)
}
