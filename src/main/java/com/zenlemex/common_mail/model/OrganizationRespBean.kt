/*
 * Response wrapper holding the department tree as a list of DepartmentBean.
 */
package com.zenlemex.common_mail.model

import com.zenlemex.common.model.DepartmentBean

data class OrganizationRespBean(
    val departmentTree : List<DepartmentBean>,
)
