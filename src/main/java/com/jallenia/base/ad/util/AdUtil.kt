/*
 * Process-wide ad bookkeeping kept in memory only. Flags and id sets record which setting actions
 * are already unlocked, and two view counters wrap according to intervals given through the
 * setters.
 */
package com.jallenia.base.ad.util

import com.bytedance.sdk.openadsdk.TTNativeExpressAd

/**
 * 广告频次与免费设置记录
 */
object AdUtil {
    /** 首次设置时先看激励视频 */
    var callShowAdFirst = true
    var wallpaperAdFirst = true
    var ringtoneAdFirst = true

    /** 已看过激励视频、可直接设置的视频 id */
    val callShowSetVideoIds: MutableSet<String> = mutableSetOf()
    val wallpaperSetVideoIds: MutableSet<String> = mutableSetOf()
    val ringtoneSetVideoIds: MutableSet<String> = mutableSetOf()

    var freeSetCallShow = false
    var freeSetWallpaper = false
    var freeSetRingtone = false

    /**
     * The rate and intervals stay 0 until their setters run; while an interval is 0 or negative,
     * its counter below never wraps.
     */
    private var fullVideoAdRate = 0
    private var interstitialInterval = 0
    private var drawFeedInterval = 0

    /** 返回前台时全屏视频广告的概率 */
    val fullVideoAdProbability: Int get() = fullVideoAdRate
    val interstitialAdInterval: Int get() = interstitialInterval
    val drawFeedAdInterval: Int get() = drawFeedInterval

    /** 每看 interstitialAdInterval 个视频展示一次插屏 */
    var watchedNumForInteractionAd = 0
        set(value) {
            // The counter restarts at 1 once set past a positive interval. With interval 3,
            // setting 1, 2 and 3 stores them, and setting 4 stores 1.
            field = if (interstitialInterval in 1 until value) 1 else value
        }

    /** -2 起步；到 0 插入 draw 信息流广告，超过间隔后回到 0 */
    var watchedNumForDrawFeedAd = -2
        set(value) {
            // This counter resets to 0 instead. With interval 4, counting up from -2 goes -1, 0, 1
            // up to 4, and setting 5 stores 0.
            field = if (drawFeedInterval in 1 until value) 0 else value
        }

    var drawFeedAd: TTNativeExpressAd? = null

    fun setFullVideoAdProbability(rate: Int) {
        fullVideoAdRate = rate
    }

    fun setInterstitialAdInterval(interval: Int) {
        interstitialInterval = interval
    }

    fun setDrawFeedAdInterval(interval: Int) {
        drawFeedInterval = interval
    }
}
