/*
 * Maps a fixed set of Chinese labels to web page addresses. Labels with no page, and unknown
 * labels, give an empty string.
 */
package com.zenlemex.common_home.utils

fun String.getUrl():String=kotlin.run {
    // The whole string must match exactly, so extra spaces fall to the empty result.
    when(this){
        "防汛应急"->  "http://203.0.113.10:8787/h5/#/dse/flood/flood"
        "资产管理"->  "http://203.0.113.10:8787/h5/#/dse/assets/assets"
        "综合检测"->  "http://203.0.113.10:8787/h5/#/dse/monitor/monitor"
        "故障管理"->  ""
        "巡检管理"->  ""
        "运维工单"->  "http://203.0.113.10:8787/h5/#/dse/duty/ops"
        "值班管理"->  "http://203.0.113.10:8787/h5/#/dse/duty/edit"
        "更多"->  ""
        else ->  ""
    }
}
