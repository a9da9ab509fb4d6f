package com.zenlemex.common_home.model

/**
 * Json解析
 * @property code Int
 * @property desc String
 * @property data List<CompanyBean>
 */
data class JsonBean(
    val code: Int,
    val desc: String,
    val data: List<CompanyBean>
)
