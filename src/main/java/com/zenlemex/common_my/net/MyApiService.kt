/*
 * Retrofit endpoint for changing the password. It sends the token in the Authorization header and
 * the body as JSON, and the answer comes in an HttpResult envelope.
 */
package com.zenlemex.common_my.net

import com.zenlemex.common_my.model.ChangePwdRequestBody
import com.zenlemex.network.HttpResult
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface MyApiService {

    /**
     * 修改密码
     */
    @POST("/user/changePwd")
    suspend fun changePwd(@Header("Authorization") token: String, @Body requestBody: ChangePwdRequestBody): HttpResult<String>
}
