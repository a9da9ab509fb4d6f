package com.zenlemex.common_home.model

/**
 * time stays a plain String, so nothing here parses or orders dates.
 */
data class BottomListModel(
    val image: Int,// 图片
    val title: String,// 名称
    val time: String// 时间
)
