/*
 * A full-screen dialog that shows a web page with a close button. Init inflates my_dialog and
 * wires the close button; callers chain initWebSettings, then loadUrl, then show, which sizes the
 * content to the screen before displaying it. Dismissing destroys the WebView, so each instance
 * serves one showing.
 */
package com.zenlemex.cczhhw.utils

import android.app.Dialog
import android.content.Context
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import com.zenlemex.cczhhw.R
import com.sun.base.ext.getScreenHeight
import com.sun.base.ext.getScreenWidth

class MyDialog(private val mContext: Context) :
    Dialog(mContext, R.style.AlertDialogStyle) {
    private val contentView: View = layoutInflater.inflate(R.layout.my_dialog, null)
    private val ivClose: ImageView
    private val webView: WebView

    override fun show() {
        // Sizing runs just before super.show, editing the layout params that setContentView gave
        // contentView in init.
        setLayout()
        super.show()
    }

    private fun setLayout() {
        this.setScaleWidth(contentView, 1.0)//设置宽度为屏幕宽度
        this.setScaleHeight(contentView, 1.0)//设置高度为屏幕高度
    }

    fun loadUrl(url: String): MyDialog {
        webView.loadUrl(url)
        return this
    }
    private fun Dialog.setScaleWidth(rootView: View, scWidth: Double) {
        context.getScreenWidth(context).let {
            rootView.layoutParams.apply {
                // With a screen width of 1080 and scWidth 1.0 the width becomes 1080; toInt drops
                // any fraction.
                width = (it * scWidth).toInt() //设置宽度
            }.also {
                // Reassigning the params makes the view pick up the changed size.
                rootView.layoutParams = it
            }
        }
    }

    private fun Dialog.setScaleHeight(rootView: View, scHeight: Double) {
        context.getScreenHeight(context).let {
            rootView.layoutParams.apply {
                height = (it * scHeight).toInt() //设置高度
            }.also {
                rootView.layoutParams = it
            }
        }
    }
    init {
        setContentView(contentView)
        ivClose = contentView.findViewById<View>(R.id.ivClose) as ImageView
        webView = contentView.findViewById<View>(R.id.web) as WebView
        ivClose.setOnClickListener {
            this.cancel()
        }
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        // Once dismissed, the destroyed WebView cannot load pages again, so a new MyDialog is
        // needed each time.
        setOnDismissListener { webView.destroy() }
    }
    /**
     * Enables JavaScript, DOM storage and zoom, bypasses the cache, allows file and content access
     * while keeping file-URL cross access off, and returns this for chaining.
     */
    fun initWebSettings(): MyDialog {
        webView.settings.javaScriptEnabled = true
        webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        webView.settings.loadWithOverviewMode = true
        webView.settings.domStorageEnabled = true
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.settings.setSupportZoom(true)
        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        webView.settings.allowUniversalAccessFromFileURLs = false
        webView.settings.apply {
            allowContentAccess = true
            allowFileAccess = true
            allowFileAccessFromFileURLs = false
        }
        return this
    }
}
