/*
 * Handles a tap on a home tile by its title. The title selects a web address and two header flags,
 * and the click then navigates to the web_page route with them. Titles that have no address show a
 * toast instead.
 */
package com.zenlemex.common_home.ui

import androidx.navigation.NavHostController
import com.zenlemex.common.utils.encode
import com.zenlemex.common.utils.showToast

class HomeTopListItemClick(
    private val navCtrl: NavHostController?
) : (String) -> Unit {
    override fun invoke(title: String) {
        // These defaults stay in place unless a branch that returns true overwrites them.
        var url = ""
        var showTop = false
        var showRight = false
        // isCan is true only for the seven titles with an address; "更多" and any other title give
        // false.
        val isCan = when (title) {
            "综合检测" -> {
                url = "http://203.0.113.2:8787/h5/#/dse/monitor/monitor"
                showTop = true
                true
            }

            "防汛应急" -> {
                url = "http://203.0.113.1:8053/h5/#/dse/flood/flood"
                showTop = true
                true
            }

            "值班管理" -> {
                url = "http://203.0.113.1:8053/h5/#/dse/duty/ops"
                showTop = true
                true
            }

            "巡检管理" -> {
                url = "http://203.0.113.1:8053/yxjaApp/#/xjrwIndex/1"
                true
            }

            "故障管理" -> {
                url = "http://203.0.113.1:8053/yxjaApp/#/wtzxIndex/1"
                true
            }

            "运维工单" -> {
                url = "http://203.0.113.1:8053/yxjaApp/#/wddbIndex/0"
                true
            }

            "资产管理" -> {
                url = "http://203.0.113.1:8053/h5/#/dse/assets/assets"
                showTop = true
                // This is the only title that sets showRight as well as showTop.
                showRight = true
                true
            }

            "更多" -> {
                false
            }

            else -> false
        }
        if (isCan) {
            // Nothing happens when navCtrl is null, even for a known title; the url passes through
            // encode, but the title goes into the route unchanged.
            navCtrl?.navigate(
                route = "web_page?url=${url.encode()},name=${title},isShowTop=$showTop,isShowRight=$showRight"
            )
        } else {
            showToast("暂无更多")
        }
    }
}
