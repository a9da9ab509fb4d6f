/*
 * Retrofit endpoints of the app server, all suspend functions. Login posts form fields and returns
 * a TokenInfo without an envelope. The other calls send the token in the Authorization header, two
 * of them with a JSON body, and return an HttpResult envelope.
 */
package com.zenlemex.cczhhw.net

import com.zenlemex.cczhhw.model.VideoListModel
import com.zenlemex.cczhhw.model.VideoListReq
import com.zenlemex.cczhhw.model.VideoUrlReq
import com.zenlemex.common.model.TokenInfo
import com.zenlemex.common.model.UserBean
import com.zenlemex.network.HttpResult
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface ApiService {

    /**
     * 登录, answers a bare TokenInfo
     */
    @FormUrlEncoded
    @POST("/auth/login")
    suspend fun login(@Field("username") username: String, @Field("password") password: String): TokenInfo

    /**
     * The token goes into the header exactly as the caller passes it.
     */
    @GET("/user/queryUserByToken")
    suspend fun queryUserByToken(@Header("Authorization") token: String): HttpResult<UserBean>

    @POST("/video/getYsUrl")
    suspend fun getYsUrl(@Header("Authorization") token: String, @Body requestBody: VideoUrlReq): HttpResult<String>

    @POST("/video/getDseVideoServerBInfoList")
    suspend fun getDseVideoServerBInfoList(
        @Header("Authorization") token: String,
        @Body requestBody: VideoListReq
    ): HttpResult<List<VideoListModel>>
}
