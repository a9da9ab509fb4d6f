/*
 * Pairs each curing tab's mipmap icon ID with its Chinese label.
 */
package com.zenlemex.common_home.model

import com.zenlemex.common_home.R

enum class CuringTab(val value: Pair<Int, String>) {
    CURING(Pair(R.mipmap.curing, "养护任务")),
    QUESTION(Pair(R.mipmap.question, "问题上报"))
}
