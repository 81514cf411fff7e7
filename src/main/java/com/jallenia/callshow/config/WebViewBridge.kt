package com.jallenia.callshow.config

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface

/**
 * The JavaScript interface an ordering page calls to close the window that shows it.
 */
class WebViewBridge {
    interface CloseListener {
        fun closeWindow()
    }

    private var listener: CloseListener? = null

    fun setListener(listener: CloseListener) {
        this.listener = listener
    }

    @JavascriptInterface
    fun closeWindow() {
        Handler(Looper.getMainLooper()).post { listener?.closeWindow() }
    }
}
