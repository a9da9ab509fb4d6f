/*
 * A thin repository that forwards each call to apiService, a Retrofit client built lazily on first
 * use from NetworkApi and apiBaseUrl. One repository instance is shared through getInstance.
 */
package com.zenlemex.cczhhw.net

import com.zenlemex.cczhhw.model.VideoListModel
import com.zenlemex.cczhhw.model.VideoListReq
import com.zenlemex.cczhhw.model.VideoUrlReq
import com.zenlemex.common.model.TokenInfo
import com.zenlemex.common.model.UserBean
import com.zenlemex.common.net.NetworkApi
import com.zenlemex.common.utils.apiBaseUrl
import com.zenlemex.network.HttpResult

class HttpRepository {

    companion object {
        /**
         * Created once, under a lock, on the first getInstance call, so all threads share one
         * instance.
         */
        private val repository: HttpRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            HttpRepository()
        }

        fun getInstance(): HttpRepository = repository
    }

    suspend fun login(user: String, pwd: String): TokenInfo {
        return apiService.login(user, pwd)
    }

    suspend fun queryUserByToken(token: String): HttpResult<UserBean> {
        return apiService.queryUserByToken(token)
    }

    suspend fun getYsUrl(token: String, requestBody: VideoUrlReq): HttpResult<String> {
        return apiService.getYsUrl(token, requestBody)
    }

    suspend fun getDseVideoServerBInfoList(token: String): HttpResult<List<VideoListModel>> {
        // The video list request always goes out with a default VideoListReq body.
        return apiService.getDseVideoServerBInfoList(token, VideoListReq())
    }
}

val apiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NetworkApi.INSTANCE.getApi(ApiService::class.java, apiBaseUrl)
}
