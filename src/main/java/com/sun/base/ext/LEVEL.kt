/*
 * Sends messages to android.util.Log at a chosen level; only loge, at error level, is public.
 */
package com.sun.base.ext

import android.util.Log

private enum class LEVEL {
    V, D, I, W, E
}

private const val TAG = "loge"

/**
 * With no tag given, the tag is "loge".
 */
fun loge(msg: String, tag: String = TAG) = log(LEVEL.E, tag, msg)

private fun log(level: LEVEL, tag: String, msg: String) {
    when (level) {
        LEVEL.V -> Log.v(tag, msg)
        LEVEL.D -> Log.d(tag, msg)
        LEVEL.I -> Log.i(tag, msg)
        LEVEL.W -> Log.w(tag, msg)
        LEVEL.E -> Log.e(tag, msg)
    }
}
