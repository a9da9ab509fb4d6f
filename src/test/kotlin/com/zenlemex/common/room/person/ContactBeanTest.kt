/*
 * Checks how ContactBean.tans splits a person's userDeptOrg into department and organisation
 * names, and which index letter it gives.
 */
package com.zenlemex.common.room.person

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import com.zenlemex.testing.AppTestRunner

@RunWith(AppTestRunner::class)
class ContactBeanTest {

    /**
     * Maps one PersonBean, in which only the department string varies, through tans and takes the
     * single result; curDeptName, when given, is passed on to tans.
     */
    private fun bean(deptOrg: String?, curDeptName: String? = null) = ContactBean.tans(listOf(PersonBean(userDeptOrg = deptOrg,
        sex = "0", name = "张三", degree = null, jobName = null, orderIndex = 1, id = "u2", userName = "zhangsan", mobile = null, type = "1")), curDeptName)[0]

    @Test
    fun userDeptOrgSplitsIntoDepartmentAndOrganisation() {
        val full = bean("养护部/清掏班【城市排水公司】")
        assertEquals("养护部", full.deptName)
        assertEquals("城市排水公司", full.orgName)
        // The index is the initial of the person's name, here Z.
        assertEquals("Z", full.index)
        val noOrg = bean("养护部")
        assertEquals("养护部", noOrg.deptName)
        // Without 【】 the organisation is empty, not null; only a null input gives nulls.
        assertEquals("", noOrg.orgName)
        val none = bean(null)
        assertNull(none.deptName)
        assertNull(none.orgName)
        assertEquals("运维部", bean("养护部/清掏班【城市排水公司】", "运维部").deptName)
    }
}
