/*
 * Shows a ringtone-ordering web page for one video and keeps its WebView in step with the activity
 * lifecycle. The video id comes from an intent extra and is appended to a configured base URL when
 * data loads. An event is posted on the default EventBus once the screen is destroyed.
 */
package com.jallenia.callshow.ui.func.ui

import android.annotation.SuppressLint
import android.webkit.CookieManager
import android.widget.ImageView
import android.widget.TextView
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.util.KoinPropertyUtilsKt.getOrderRingtoneUrl
import com.jallenia.base.util.ViewUtil
import com.csxx.coolcallshow.R
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.EventBus
import com.jallenia.callshow.databinding.ActivityOrderRingtoneBinding
import unnamed.RingtoneOrderClosedEvent

class OrderRingtoneActivity : AdBaseActivity<BaseViewModel<*>, ActivityOrderRingtoneBinding>() {
    private lateinit var videoId: String

    override fun initVar() {
        // A missing extra becomes an empty string, so the page still loads but the URL ends in
        // "?videoId=" with no value.
        videoId = intent.getStringExtra("videoId") ?: ""
    }

    override fun initView() {
        ImmersionBar.with(this)
            .titleBar(mDataBinding.titleBar)
            .statusBarDarkFont(true)
            .init()
        ViewUtil.hide(findViewById<TextView>(R.id.tv_title))
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        initWebView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        CookieManager.getInstance().setAcceptThirdPartyCookies(mDataBinding.webView, true)
        val settings = mDataBinding.webView.settings
        settings.javaScriptEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.domStorageEnabled = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        // A textZoom of 100 keeps page text at its designed size whatever the system font scale
        // is.
        settings.textZoom = 100
        settings.mediaPlaybackRequiresUserGesture = false
    }

    override fun initDataObserver() {

    }

    override fun loadData() {
        // Reads videoId, so initVar must have run first; for an id of abc the request is the base
        // URL followed by ?videoId=abc.
        mDataBinding.webView.loadUrl("${getOrderRingtoneUrl()}?videoId=$videoId")
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_order_ringtone
    }

    override fun onDestroy() {
        super.onDestroy()
        mDataBinding.webView.resumeTimers()
        mDataBinding.webView.destroy()
        // Posted after the WebView is destroyed, so subscribers learn that the ordering page has
        // closed.
        EventBus.getDefault().post(RingtoneOrderClosedEvent())
    }

    override fun onPause() {
        super.onPause()
        mDataBinding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        mDataBinding.webView.onResume()
    }

}
