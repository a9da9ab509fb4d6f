package com.zenlemex.common.utils

import java.net.URLEncoder

/**
 * URL编码，作为路由参数传递
 */
fun String.encode(): String = URLEncoder.encode(this, "UTF-8")
