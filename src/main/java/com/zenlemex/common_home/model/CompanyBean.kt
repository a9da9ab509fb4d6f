package com.zenlemex.common_home.model

/**
 * 任务进度实体
 * @property rate String
 * @property tradeDate String
 */
data class CompanyBean(
    val rate: String,
    val tradeDate: String
)
