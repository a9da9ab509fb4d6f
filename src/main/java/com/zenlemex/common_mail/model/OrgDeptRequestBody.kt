/*
 * Request body with three string fields, including the flag, all with defaults.
 */
package com.zenlemex.common_mail.model

data class OrgDeptRequestBody(
    val pid: String = "-1",
    val type: String = "ORG",
    val isSync: String = "true"
)
