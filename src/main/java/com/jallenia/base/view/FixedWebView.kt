/*
 * The context swap applies only on API 21 and 22; other versions use the passed context unchanged.
 * The fresh configuration context is built before WebView's constructor receives it.
 */
package com.jallenia.base.view

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.webkit.WebView

/**
 * Android 5.x 上 WebView 读资源崩溃的修正：改用独立配置的 Context
 */
class FixedWebView(context: Context) : WebView(fixContext(context)) {
    private companion object {
        fun fixContext(context: Context): Context =
            if (Build.VERSION.SDK_INT in Build.VERSION_CODES.LOLLIPOP..Build.VERSION_CODES.LOLLIPOP_MR1) context.createConfigurationContext(Configuration()) else context
    }
}
