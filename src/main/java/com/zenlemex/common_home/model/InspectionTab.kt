/*
 * Pairs each inspection tab's mipmap icon ID with its Chinese label, and QUESTION uses the same
 * question icon as the other question tabs.
 */
package com.zenlemex.common_home.model

import com.zenlemex.common_home.R

enum class InspectionTab(val value: Pair<Int, String>) {
    INSPECTION(Pair(R.mipmap.inspection, "在线巡检")),
    TASK(Pair(R.mipmap.task, "巡检任务")),
    QUESTION(Pair(R.mipmap.question, "问题上报")),
    MANAGER(Pair(R.mipmap.manager, "故障管理"))
}
