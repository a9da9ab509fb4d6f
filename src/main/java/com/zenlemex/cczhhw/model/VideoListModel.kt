/*
 * Holds one entry of a video list: identifiers and names, the coordinates lgtd and lttd, and
 * access fields such as ip, uname and pwd.
 */
package com.zenlemex.cczhhw.model

/**
 * Non-null fields such as cameraIndexCode, channel, cid and ip must always be given; only the
 * nullable ones may be absent.
 */
data class VideoListModel(
    val adcd: String?,
    val btype: String?,
    val cameraIndexCode: String,
    val cameraType: String?,
    val channel: String,
    val cid: String,
    val cip: String?,
    val cname: String,
    val cport: String?,
    val ip: String,
    val isysy: String?,
    val isyyt: String?,
    val iszdz: String?,
    val jrtype: String,
    val lgtd: Double,
    val lttd: Double,
    val pwd: String,
    val recordLocation: String?,
    val rstpurl: String?,
    val rvCode: String?,
    val showlev: String?,
    val sid: String,
    val sname: String,
    val sport: String,
    val transType: String?,
    val type: String,
    val uname: String
)
