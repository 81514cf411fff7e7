/*
 * Shows one web page, whose address arrives in the "url" intent extra, inside a FixedWebView that
 * is built in code and added to the ll_adpage layout. initVar reads the address, initView builds,
 * configures and loads the view, and onDestroy takes it out of the layout and destroys it. The
 * WebChromeClient passes each page title to setTitleText, which fills the header. Non-http links
 * leave the view and go to the system.
 */
package com.jallenia.callshow.ui.other.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.view.FixedWebView
import com.csxx.coolcallshow.R
import com.gyf.immersionbar.ImmersionBar
import com.jallenia.callshow.databinding.ActivityWebViewBinding

class WebViewActivity : AdBaseActivity<BaseViewModel<*>, ActivityWebViewBinding>() {
    private lateinit var webView: FixedWebView
    private lateinit var pageLayout: LinearLayout
    override fun getLayoutId(): Int {
        return R.layout.activity_web_view
    }

    /**
     * This stays null when the extra is absent, and then initView loads nothing.
     */
    private var url: String? = null

    private fun setTitleText(title: String) {
        if (TextUtils.isEmpty(title) || title.startsWith("http") || title.startsWith("www.")) {
            titleView.text = ""
            return
        }
        titleView.text = title
    }

    private lateinit var closeButton: ImageView
    private lateinit var goBackButton: ImageView
    private lateinit var titleView: TextView

    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebView(webView: WebView) {
        webView.requestFocusFromTouch()
        val webSettings = webView.settings
        // 启用缩放支持
        webSettings.setSupportZoom(true)
        // Text zoom is fixed at 100 percent, so text is drawn at the page's own size.
        webSettings.setTextZoom(100)
        // 显示内置缩放控件
        webSettings.builtInZoomControls = true
        // 隐藏缩放控件
        webSettings.displayZoomControls = false
        // 启用JavaScript
        webSettings.javaScriptEnabled = true
        // 允许JavaScript打开新窗口
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        // 加载页面宽度调整
        webSettings.useWideViewPort = true

        // Together with useWideViewPort, the page takes its width from its viewport tag and opens
        // zoomed out to fit the screen width.
        webSettings.loadWithOverviewMode = true
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN

        webSettings.supportMultipleWindows()
        // Multiple-window support is off, so links that ask for a new window load in this same
        // view.
        webSettings.setSupportMultipleWindows(false)
        webSettings.allowFileAccess = true
        webSettings.setNeedInitialFocus(true)
        webSettings.loadsImagesAutomatically = true
        webSettings.databaseEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT

        // No hardware or software layer is forced, so the view draws with default rendering.
        webView.setLayerType(View.LAYER_TYPE_NONE, null)
        // HTTPS pages may not load HTTP resources.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW)

        webView.setWebViewClient(object : WebViewClient() {
            // Non-http schemes go to the system as an ACTION_VIEW intent; if no app can open it
            // the link is dropped, as the WebView cannot load it either.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                try {
                    // 非 http 链接交给系统处理
                    if (!url.startsWith("http")) {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                        return true
                    }
                } catch (e: Exception) {
                    return true
                }
                return false
            }
        })
        webView.setWebChromeClient(object : WebChromeClient() {
            // Progress is passed to the base class only, and no progress bar is updated.
            override fun onProgressChanged(webView: WebView, progress: Int) {
                super.onProgressChanged(webView, progress)
            }

            override fun onReceivedTitle(webView: WebView, title: String) {
                super.onReceivedTitle(webView, title)
                // Each title the page reports replaces the header text, so navigating within the
                // view updates it.
                setTitleText(title)
            }
        })
    }

    override fun initVar() {
        // 从Intent中获取传递过来的URL
        url = intent.getStringExtra("url")
    }

    override fun initDataObserver() {
    }

    override fun initView() {
        // 设置状态栏样式
        ImmersionBar.with(this).titleBar(findViewById<View>(R.id.fl_title_bar)).statusBarDarkFont(true).init()

        // 初始化页面布局和WebView
        pageLayout = findViewById(R.id.ll_adpage)
        webView = FixedWebView(applicationContext)
        // Third-party cookies are accepted only for the view passed in.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
        // 初始化关闭按钮，并设置其点击事件监听器
        closeButton = findViewById(R.id.iv_web_close)
        closeButton.setOnClickListener { // 关闭当前Activity
            finish()
        }
        // 将WebView添加到页面布局中
        pageLayout.addView(webView, LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))

        // 初始化返回按钮和标题文本视图，并设置返回按钮的点击事件监听器
        goBackButton = findViewById(R.id.iv_sgad_back)
        titleView = findViewById(R.id.tv_sgad_title)
        goBackButton.setOnClickListener { // 关闭当前Activity
            finish()
        }

        // 配置WebView
        configureWebView(webView)
        // 加载URL
        url?.let { webView.loadUrl(it) }
    }

    override fun onDestroy() {
        // Android expects a WebView to be detached from the view hierarchy before destroy is
        // called, so removeView comes first and super.onDestroy runs last.
        pageLayout.removeView(webView)
        webView.destroy()
        super.onDestroy()
    }
}
