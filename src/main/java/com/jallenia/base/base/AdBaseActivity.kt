/*
 * Activity base with an ad bridge bound to the page. Reward-video loading forwards its three
 * callbacks unchanged, and an interstitial is requested only when AdManager's switch is on.
 */
package com.jallenia.base.base

import androidx.databinding.ViewDataBinding
import com.jallenia.ad.SQAdBridge
import com.jallenia.base.manager.AdManager

/**
 * 带广告能力的页面基类
 */
abstract class AdBaseActivity<VM : BaseViewModel<*>, DB : ViewDataBinding> : BaseActivity<VM, DB>() {

    val adBridge = SQAdBridge(this)

    /**
     * 激励视频
     */
    fun loadRewardAd(
        onAdLoaded: () -> Unit = {},
        onRewardVerify: () -> Unit = {},
        onRewardClose: () -> Unit = {}
    ) {
        adBridge.startRewardVideo(this, onAdLoaded, onRewardVerify, onRewardClose)
    }

    /**
     * 插屏广告，不展示广告时直接回调
     */
    fun startInterstitial(onComplete: (() -> Unit)? = null) {
        if (AdManager.isShowAd()) {
            adBridge.startInterstitial(this, onComplete)
        } else {
            // With ads off the continuation still runs at once, so code after an interstitial
            // never waits for it.
            onComplete?.invoke()
        }
    }
}
