/*
 * Declares the Retrofit POST endpoints for contacts: a paged user query and two
 * organisation/department tree queries. All are suspend functions, so callers await them from
 * coroutines, and HttpRepository forwards to them unchanged.
 */
package com.zenlemex.common_mail.net

import com.zenlemex.common_mail.model.ContactsRespBean
import com.zenlemex.common_mail.model.EmptyRequestBody
import com.zenlemex.common_mail.model.OrgDeptRequestBody
import com.zenlemex.common_mail.model.OrganizationRespBean
import com.zenlemex.common_mail.model.PersonRequestBody
import com.zenlemex.network.HttpResult
import com.zenlemex.network.HttpResultDefault
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface ContactsApiService {

    /**
     * Only this endpoint declares an Authorization header, filled from the token argument; paging
     * is driven by the size and current fields of the body.
     */
    @POST("/baseplatform/rs/baseInfo/user/queryUserList4Base")
    suspend fun getContacts(
        @Header("Authorization") token: String,
        @Body requestBody: PersonRequestBody
    ): HttpResultDefault<ContactsRespBean>

    /**
     * 获取机构部门人员信息
     */
    @POST("/baseplatform/rs/baseInfo/department/queryDepartmentWholeTree4S")
    suspend fun getOrgDeptRyTreeList(@Body requestBody: OrgDeptRequestBody): HttpResult<OrganizationRespBean>

    /**
     *查询当前单位下所有人员
     */
    @POST("/baseplatform/rs/baseInfo/department/queryWholeOrgDeptTreeWithUserC")
    suspend fun getOrgDeptRyTreeListWithUserC(@Body requestBody: EmptyRequestBody = EmptyRequestBody()): HttpResult<OrganizationRespBean>
}
