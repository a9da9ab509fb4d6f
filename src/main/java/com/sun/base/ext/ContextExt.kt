/*
 * Returns the screen width and height in pixels, read from the display metrics of the context
 * passed as the argument.
 */
package com.sun.base.ext

import android.content.Context

/**
 * Screen size in pixels, read from the given context's display metrics.
 */
fun Context.getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

fun Context.getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
