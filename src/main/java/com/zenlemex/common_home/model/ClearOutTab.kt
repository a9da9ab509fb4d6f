/*
 * Pairs each clear-out tab's mipmap icon ID with its Chinese label.
 */
package com.zenlemex.common_home.model

import com.zenlemex.common_home.R

enum class ClearOutTab(val value: Pair<Int, String>) {
    CLEAR_OUT(Pair(R.mipmap.clear_out, "清掏任务")),
    QUESTION(Pair(R.mipmap.question, "问题上报"))
}
