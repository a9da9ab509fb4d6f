package com.zenlemex.common_mail.model

/**
 * 请求人员入参
 * @property size Int
 * @property current Int
 * @property type String : 人员类型
 * @property deptId String
 * @property orgId String
 */
data class PersonRequestBody(
    val type: String = "",
    val deptId: String = "",
    val orgId: String = "",
    val size: Int = 1000,
    val current: Int = 1
)
