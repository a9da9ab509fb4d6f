/*
 * Shows a short toast built from a custom layout that holds the app logo and the message.
 */
package com.zenlemex.common.utils

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.sun.base.app.appContext
import com.zenlemex.common.R

/**
 * 显示自定义Toast（custom_toast_layout）
 */
fun showToast(msg: String) {
    // Inflated with the application context and no parent, because a toast view is not attached to
    // a layout.
    val view = LayoutInflater.from(appContext).inflate(R.layout.custom_toast_layout, null)
    (view.findViewById<View>(R.id.iv_icon) as ImageView).setImageResource(R.mipmap.ic_logo)
    (view.findViewById<View>(R.id.tv_message) as TextView).text = msg
    Toast(appContext).apply {
        duration = Toast.LENGTH_SHORT
        this.view = view
        show()
    }
}
