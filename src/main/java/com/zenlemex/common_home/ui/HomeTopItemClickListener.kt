/*
 * Maps a tapped top-menu title to a fixed web page and navigates to the `web_page` route with the
 * top bar hidden. Titles without a page show a toast instead of navigating.
 */
package com.zenlemex.common_home.ui

import androidx.navigation.NavHostController
import com.zenlemex.common.utils.encode
import com.zenlemex.common.utils.showToast

class HomeTopItemClickListener(private val navCtrl: NavHostController?) : (String) -> Unit {
    override fun invoke(title: String) {
        var isUnOpen = false
        // The match is on the exact title text, so a renamed title falls through to the else
        // branch.
        val url = when (title) {
            "在线巡检" -> {
                "http://10.100.3.119:8053/yxjaApp/#/zxxjIndex"
            }
            "巡检任务" -> {
                "http://10.100.3.119:8053/yxjaApp/#/xjrwIndex/1"
            }
            "故障管理" -> {
                "http://10.100.3.119:8053/yxjaApp/#/wtzxIndex/1"
            }
            "问题上报" -> {
                "http://10.100.3.119:8053/yxjaApp/#/wtsbIndex"
            }
            "养护任务" -> {
                "http://10.100.3.119:8053/yxjaApp/#/yhrwIndex"
            }
            "维修任务" -> {
                "http://10.100.3.119:8053/yxjaApp/#/jxrwIndex"
            }
            "清掏任务" -> {
                "http://10.100.3.119:8053/yxjaApp/#/qtrwIndex"
            }
            else -> {
                showToast("暂未开放")
                // The flag stops navigation, so the empty string is never used as a page address.
                isUnOpen = true
                ""
            }
        }
        if (!isUnOpen)
            // The URL is encoded so its `:`, `/` and `#` don't break the route string. A null
            // controller makes the tap do nothing.
            navCtrl?.navigate("web_page?url=${url.encode()},name=$title,isShowTop=false")
    }
}
