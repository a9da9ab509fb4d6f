package com.zenlemex.common_my.model

/**
 * One row of the request log: the caller's IP, the request path, when it ran, how long it took and who sent it.
 */
data class UserLogBean(val ip: String, val path: String, val time: String, val time2: String, val user: String)
