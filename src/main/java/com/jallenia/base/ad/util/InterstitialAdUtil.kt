/*
 * One-way flag: initShow starts false and stays true once initShowComplete runs.
 */
package com.jallenia.base.ad.util

/**
 * 记录首个插屏是否已展示完成
 */
object InterstitialAdUtil {
    var initShow = false
        private set

    fun initShowComplete() {
        initShow = true
    }
}
