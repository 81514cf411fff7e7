/*
 * Global ad switch. Ads count as on only when the stored flag equals exactly 1, and they are off
 * before any set call.
 */
package com.jallenia.base.manager

/**
 * 广告开关，取自 app 配置的 advertising
 */
object AdManager {
    private var advertisingFlag = 0

    fun setAdvertising(advertising: Int) {
        advertisingFlag = advertising
    }

    fun isShowAd(): Boolean = advertisingFlag == 1
}
