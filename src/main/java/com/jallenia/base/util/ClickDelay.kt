/*
 * Click debounce per view. lastClick is captured by this one listener, so each call gets its own
 * timer.
 */
package com.jallenia.base.util

import android.os.SystemClock
import android.view.View

/**
 * 防重复点击：delayMs 内的再次点击被忽略
 */
fun <T : View> T.clickDelay(delayMs: Long = 500L, block: () -> Unit) {
    var lastClick = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        // With 500 ms, clicks at elapsed 1000, 1300 and 1600 run the first and the third.
        if (lastClick == 0L || now - lastClick >= delayMs) {
            lastClick = now
            block()
        }
    }
}
