/*
 * Lists the admin home tabs, each pairing a mipmap icon resource ID with a Chinese label, and the
 * declaration order fixes each ordinal.
 */
package com.zenlemex.common_home.model

import com.zenlemex.common_home.R

enum class AdminTab(val value: Pair<Int, String>) {
    COMPREHENSIVE_INSPECTION(Pair(R.mipmap.comperhensive, "综合检测")),
    ASSET_MANAGEMENT(Pair(R.mipmap.asset_magement, "资产管理")),
    MAINTENANCE(Pair(R.mipmap.maintenance, "运维工单")),
    FLOOD_PREVENTION(Pair(R.mipmap.flood, "防汛应急")),
    DUTY(Pair(R.mipmap.duty, "值班管理")),
    FAULT(Pair(R.mipmap.fault, "故障管理")),
    INSPECTION(Pair(R.mipmap.inspection, "巡检管理")),
    /**
     * MORE is declared last, so it stays the final entry in any ordered listing.
     */
    MORE(Pair(R.mipmap.more, "更多"));
}
