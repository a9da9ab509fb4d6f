/*
 * Exposes the contacts endpoints through one shared HttpRepository that forwards each call
 * unchanged to a single ContactsApiService. Both are built on first use by synchronized lazy
 * delegates, so concurrent first callers get the same instances.
 */
package com.zenlemex.common_mail.net

import com.zenlemex.common.net.NetworkApi
import com.zenlemex.common_mail.model.ContactsRespBean
import com.zenlemex.common_mail.model.OrgDeptRequestBody
import com.zenlemex.common_mail.model.OrganizationRespBean
import com.zenlemex.common_mail.model.PersonRequestBody
import com.zenlemex.network.HttpResult
import com.zenlemex.network.HttpResultDefault
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

class HttpRepository {

    companion object {
        val instance: HttpRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            HttpRepository()
        }
    }

    suspend fun getContacts(
        token: String,
        requestBody: PersonRequestBody
    ): HttpResultDefault<ContactsRespBean> {
        return contactsApiService.getContacts(token, requestBody)
    }

    suspend fun getOrgDeptRyTreeListWithUserC(): HttpResult<OrganizationRespBean> {
        // Passing nothing makes the interface default send an empty request body.
        return contactsApiService.getOrgDeptRyTreeListWithUserC()
    }

    suspend fun getOrgDeptRyTreeList(requestBody: OrgDeptRequestBody): HttpResult<OrganizationRespBean> {
        return contactsApiService.getOrgDeptRyTreeList(requestBody)
    }
}

/**
 * Top-level, so this service and its fixed base URL are created once per process.
 */
val contactsApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NetworkApi.INSTANCE.getApi(ContactsApiService::class.java,  "http://203.0.113.10:8053/")
}
