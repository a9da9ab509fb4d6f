/*
 * Pairs a figure kept as text, such as "25" or "100%", with a clear-out label.
 */
package com.zenlemex.common_home.model

enum class ClearOutTextTab(val value: Pair<String, String>) {
    INSPECTION(Pair("25", "清掏任务")),
    TASK(Pair("25", "执行清掏任务")),
    TASK_RATE(Pair("100%", "清掏任务完成率")),
}
