/*
 * Shows a web page whose address comes from the "url" intent extra, in a WebView built in code and
 * added to ll_page. initView wires the close and back buttons, applies setWebViewSetting and then
 * loads the address. The WebViewClient sends links whose address does not begin with "http" to
 * other apps through a view intent. The WebChromeClient feeds each page title to setTitle, which
 * puts it in tv_web_title unless it looks like an address.
 */
package com.jallenia.callshow.ui.other.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallenia.base.base.AdBaseActivity;
import com.jallenia.base.base.BaseViewModel;
import com.jallenia.base.view.FixedWebView;
import com.jallenia.callshow.R;
import com.jallenia.callshow.databinding.ActivityWebViewBinding;
import com.gyf.immersionbar.ImmersionBar;

import unnamed.ParamValidator;
import unnamed.StringMatcher;

public final class WebViewActivity extends AdBaseActivity<BaseViewModel<?>, ActivityWebViewBinding> {

    /**
     * Created in initView rather than inflated; null until then, and each access checks this and
     * throws an uninitialized-property error if it is unset.
     */
    private FixedWebView webView;
    private LinearLayout pageLayout;
    /**
     * Null when the extra is absent; initView then loads nothing.
     */
    private String url;
    private ImageView closeButton;
    private TextView titleView;
    private ImageView goBackButton;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initDataObserver() {
    }

    @Override
    protected void initVar() {
        this.url = getIntent().getStringExtra("url");
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).m0(findViewById(R.id.top_bar)).e0(true).F();
        View findViewById = findViewById(R.id.ll_page);
        ParamValidator.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.pageLayout = (LinearLayout) findViewById;
        Context applicationContext = getApplicationContext();
        ParamValidator.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        // Built with the application context rather than the activity.
        this.webView = new FixedWebView(applicationContext);
        CookieManager cookieManager = CookieManager.getInstance();
        FixedWebView fixedWebView = this.webView;
        if (fixedWebView == null) {
            ParamValidator.throwUninitializedPropertyAccessException("webView");
            fixedWebView = null;
        }
        // Lets pages in this WebView set and send third-party cookies; the setting applies per
        // WebView instance, so it must follow its creation.
        cookieManager.setAcceptThirdPartyCookies(fixedWebView, true);
        View findViewById2 = findViewById(R.id.iv_close);
        ParamValidator.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.closeButton = (ImageView) findViewById2;
        ImageView imageView = this.closeButton;
        if (imageView == null) {
            ParamValidator.throwUninitializedPropertyAccessException("ivClose");
            imageView = null;
        }
        imageView.setOnClickListener(view -> onCloseClicked(this, view));
        LinearLayout linearLayout = this.pageLayout;
        if (linearLayout == null) {
            ParamValidator.throwUninitializedPropertyAccessException("mPageLayout");
            linearLayout = null;
        }
        FixedWebView fixedWebView2 = this.webView;
        if (fixedWebView2 == null) {
            ParamValidator.throwUninitializedPropertyAccessException("webView");
            fixedWebView2 = null;
        }
        // MATCH_PARENT for both width and height, so the page fills the container.
        linearLayout.addView(fixedWebView2, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        View findViewById3 = findViewById(R.id.iv_go_back);
        ParamValidator.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.goBackButton = (ImageView) findViewById3;
        View findViewById4 = findViewById(R.id.tv_web_title);
        ParamValidator.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.titleView = (TextView) findViewById4;
        ImageView imageView2 = this.goBackButton;
        if (imageView2 == null) {
            ParamValidator.throwUninitializedPropertyAccessException("gobackBtn");
            imageView2 = null;
        }
        // The back arrow closes the activity just like iv_close; it does not step back through
        // page history.
        imageView2.setOnClickListener(view -> onGoBackClicked(this, view));
        FixedWebView fixedWebView3 = this.webView;
        if (fixedWebView3 == null) {
            ParamValidator.throwUninitializedPropertyAccessException("webView");
            fixedWebView3 = null;
        }
        // Settings and clients are applied before loadUrl below, so the first page already uses
        // them.
        setWebViewSetting(fixedWebView3);
        String str = this.url;
        if (str != null) {
            FixedWebView fixedWebView4 = this.webView;
            if (fixedWebView4 == null) {
                ParamValidator.throwUninitializedPropertyAccessException("webView");
                fixedWebView4 = null;
            }
            fixedWebView4.loadUrl(str);
        }
    }

    private static final void onCloseClicked(WebViewActivity this$0, View view) {
        ParamValidator.checkNotNullParameter(this$0, "this$0");
        this$0.finish();
    }

    private static final void onGoBackClicked(WebViewActivity this$0, View view) {
        ParamValidator.checkNotNullParameter(this$0, "this$0");
        this$0.finish();
    }

    private final void setWebViewSetting(WebView webView) {
        webView.requestFocusFromTouch();
        WebSettings webSettings = webView.getSettings();
        ParamValidator.checkNotNullExpressionValue(webSettings, "getSettings(...)");
        webSettings.setSupportZoom(true);
        // Fixes text scaling at 100% so the system font size does not enlarge page text.
        webSettings.setTextZoom(100);
        webSettings.setBuiltInZoomControls(true);
        // Pinch zoom stays on while the on-screen zoom buttons are hidden.
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.supportMultipleWindows();
        webSettings.setSupportMultipleWindows(false);
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowContentAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setNeedInitialFocus(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // LOAD_DEFAULT uses the cache according to the page's cache headers.
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.setLayerType(View.LAYER_TYPE_NONE, null);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                ParamValidator.checkNotNullParameter(view, "view");
                ParamValidator.checkNotNullParameter(url, "url");
                try {
                    // 非 http 链接交给系统处理
                    if (!StringMatcher.startsWith(url, "http", false, 2, null)) {
                        // The browsable category and the cleared component and selector limit the
                        // intent to apps that accept browsable links.
                        Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        viewIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                        viewIntent.setComponent(null);
                        viewIntent.setSelector(null);
                        WebViewActivity.this.startActivity(viewIntent);
                        return true;
                    }
                    return false;
                } catch (Exception e) {
                    // If starting the intent fails, for example because no app handles the scheme,
                    // the link is dropped, as the WebView cannot load it either.
                    return true;
                }

            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView2, int i) {
                ParamValidator.checkNotNullParameter(webView2, "view");
                super.onProgressChanged(webView2, i);
            }

            @Override
            public void onReceivedTitle(WebView webView2, String str) {
                ParamValidator.checkNotNullParameter(webView2, "view");
                ParamValidator.checkNotNullParameter(str, "title");
                super.onReceivedTitle(webView2, str);
                // Resolves to this class's private setTitle(String) rather than Activity.setTitle,
                // so the text goes to tv_web_title.
                WebViewActivity.this.setTitle(str);
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (this.webView != null) {
            this.pageLayout.removeView(this.webView);
            this.webView.destroy();
        }
        super.onDestroy();
    }

    private final void setTitle(String str) {
        if (TextUtils.isEmpty(str)
                || StringMatcher.startsWith(str, "http", false, 2, null)
                || StringMatcher.startsWith(str, "www.", false, 2, null)) {
            TextView textView = this.titleView;
            if (textView == null) {
                ParamValidator.throwUninitializedPropertyAccessException("mTitleView");
                textView = null;
            }
            textView.setText("");
            return;
        }
        TextView textView2 = this.titleView;
        if (textView2 == null) {
            ParamValidator.throwUninitializedPropertyAccessException("mTitleView");
            textView2 = null;
        }
        textView2.setText(str);
    }
}
