/*
 * Pairs a figure kept as text, such as "25" or "100%", with a repair label.
 */
package com.zenlemex.common_home.model

enum class RepairTextTab(val value: Pair<String, String>) {
    INSPECTION(Pair("25", "维修任务")),
    TASK(Pair("25", "执行维修任务")),
    TASK_RATE(Pair("100%", "维修任务完成率")),
}
