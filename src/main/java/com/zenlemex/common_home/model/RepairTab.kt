/*
 * Pairs each repair tab's mipmap icon ID with its Chinese label.
 */
package com.zenlemex.common_home.model

import com.zenlemex.common_home.R

enum class RepairTab(val value: Pair<Int, String>) {
    REPAIR(Pair(R.mipmap.repair, "维修任务")),
    QUESTION(Pair(R.mipmap.question, "问题上报"))
}
