/*
 * Turns a stored PersonBean into a contact for display, taking an index letter from the name and
 * splitting userDeptOrg into department and organisation names; tans converts a whole list the
 * same way.
 */
package com.zenlemex.common.room.person

import com.zenlemex.common.utils.FirstLetterUtil

data class ContactBean constructor(
    val name: String,
    val sex: String?,
    var userDeptOrg: String?,
    val userName: String,
    val mobile: String?,
    var jobName: String?,
    val degree: String?,
    val id: String,
    val orderIndex: Int?,
    val type: String,
    var deptName: String?,
    var orgName: String? = "",
) {

    constructor(personBean: PersonBean, curDeptName: String?) : this(
        name = personBean.name,
        sex = personBean.sex,
        userDeptOrg = personBean.userDeptOrg,
        userName = personBean.userName,
        mobile = personBean.mobile,
        jobName = personBean.jobName,
        degree = personBean.degree,
        id = personBean.id,
        orderIndex = personBean.orderIndex,
        type = personBean.type,
        deptName = curDeptName,
    )

    /**
     * Computed once from name when the object is built, so it stays in step with name, which is a
     * val.
     */
    val index: String = FirstLetterUtil.getFirstLetter(this.name)

    init {
        // When no department is passed, it is taken from the text before the first '/', and
        // orgName is always recomputed: "Sales/North【Acme】" gives "Sales" and "Acme". deptName!!
        // is reached only when userDeptOrg is non-null, and then deptName is non-null.
        if (deptName == null)
            deptName = userDeptOrg?.substringBefore('/')
        // The organisation name is the part in 【】 following the department name
        orgName = userDeptOrg?.substringAfter(deptName!!, "")?.substringAfter("\u3010", "")
            ?.substringBefore("\u3011", "")
    }

    companion object {
        /**
         * Every contact gets the same curDeptName, and the default null makes each one derive its
         * own department.
         */
        fun tans(
            list: List<PersonBean>,
            curDeptName: String? = null
        ): MutableList<ContactBean> = list.map {
            ContactBean(it, curDeptName)
        }.toMutableList()
    }

}
