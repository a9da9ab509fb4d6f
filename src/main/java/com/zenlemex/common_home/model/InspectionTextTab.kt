/*
 * Pairs a figure kept as text, such as "25" or "100%", with an inspection label.
 */
package com.zenlemex.common_home.model

enum class InspectionTextTab(val value: Pair<String, String>) {
    INSPECTION(Pair("25", "在线巡检")),
    TASK(Pair("25", "执行巡检任务")),
    TASK_RATE(Pair("100%", "巡检任务完成率")),
}
