/*
 * Gson-serialized model of the logged-in user, holding roles, profile, departments and
 * organizational divisions, all nullable.
 */
package com.zenlemex.common.model

import com.google.gson.Gson

/**
 * The logged-in user as queryUserByToken returns it; AppUserUtils stores it as JSON.
 */
data class UserBean(
    val roles: List<Role>?,
    val userInfo: UserInfo?,
    val depts: List<Dept>?,
    val orgDivs: List<OrgDiv>?
) {
    data class Role(val code: String?)

    data class UserInfo(
        val id: String?,
        val userName: String?,
        val name: String?,
        val mobile: String?,
        val sex: String?,
        val type: String?,
        val address: String?
    )

    data class Dept(val name: String?)

    data class OrgDiv(val orgName: String?)

    /**
     * A new Gson is created on each call, and null fields are left out of the JSON.
     */
    fun toJson(): String = Gson().toJson(this)
}
