/*
 * Pairs a figure kept as text, such as "25" or "100%", with a curing label.
 */
package com.zenlemex.common_home.model

enum class CuringTextTab(val value: Pair<String, String>) {
    INSPECTION(Pair("25", "养护任务")),
    TASK(Pair("25", "执行养护任务")),
    TASK_RATE(Pair("100%", "养护任务完成率")),
}
