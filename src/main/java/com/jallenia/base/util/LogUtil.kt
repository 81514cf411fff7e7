/*
 * Thin wrappers over Log.e. The Throwable form logs the message and stack trace under the default
 * tag.
 */
package com.jallenia.base.util

import android.util.Log

object LogUtil {
    private const val TAG = "LogUtil"

    fun e(msg: String) {
        Log.e(TAG, msg)
    }

    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }

    fun e(t: Throwable) {
        Log.e(TAG, t.message, t)
    }
}
