/*
 * Builds and shows the app's modal dialogs: the first-run agreement flow, reward-ad gating before
 * a call show, wallpaper or ringtone is applied, permission prompts, result and share sheets, and
 * a web page for ordering ringtones. Every public method inflates a layout into a new
 * CustomDialog, wires its buttons to dismiss and to the caller's callback, shows it and returns it
 * so the caller can close it later. The agreement flow passes control between showAgreementDialog,
 * agreementView and showAgreementConfirmDialog. The reward flow runs through
 * showFreeSettingsDialog, watchSetRewardVideo and getSettingsTipView. The only shared state is the
 * business id read from MMKVUtil under CacheKey.REPORT_IP_BUSINESS_ID.
 */
package com.jallenia.callshow.util

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.jallenia.base.ad.util.AdUtil
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.constants.CacheKey
import com.jallenia.base.manager.AppInfo
import com.jallenia.base.util.MMKVUtil
import com.jallenia.base.util.Utils
import com.jallenia.base.util.clickDelay
import com.jallenia.base.util.KoinPropertyUtilsKt.getOrderRingtoneUrl
import com.jallenia.base.util.KoinPropertyUtilsKt.getPolicyUrl
import com.jallenia.base.util.KoinPropertyUtilsKt.getServiceUrl
import com.jallenia.base.view.CustomDialog
import com.jallenia.callshow.config.WebViewBridge
import com.jallenia.callshow.ui.other.ui.WebViewActivity
import com.jallenia.callshow.view.SmoothCheckBox
import com.csxx.coolcallshow.R
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import unnamed.DialogClosedEvent
import unnamed.ToastUtils2

/**
 * Holds no fields, so each call builds its views, spans and listeners afresh, and nothing leaks
 * from one dialog into the next.
 */
object DialogHelper {

    /**
     * Wires the agreement controls that showAgreementDialog uses outside the delayed-init "003"
     * channel case. It makes two phrases of the agreement text into links. Tapping the agree area
     * ticks the animated checkbox, and allowing happens only when that animation ends. Disagreeing
     * finishes the activity.
     */
    private fun agreementView(
        activity: Activity,
        view: View,
        onAllowClick: () -> Unit,
        dialog: Dialog
    ) {
        val tvXieyi = view.findViewById<TextView>(R.id.but_agreement)
        val cbArgeement = view.findViewById<View>(R.id.buAgree)
        val tvNotAllow = view.findViewById<TextView>(R.id.tvDisagree)
        val cbArgeementIco = view.findViewById<SmoothCheckBox>(R.id.buAgree_ico)
        // Both links are laid over fixed character offsets of agreement_dialog_context4, so the
        // string resource and the offsets below must change together.
        val string =
            SpannableStringBuilder(activity?.getString(R.string.agreement_dialog_context4))

        // Opens WebViewActivity with the service URL passed under the "url" extra; policySpan does
        // the same with the policy URL.
        val serviceSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                val intent = Intent(activity, WebViewActivity::class.java)
                intent.putExtra(
                    "url",
                    getServiceUrl()
                )
                activity.startActivity(intent)
            }

            // Keeps the base link styling from super, then overrides the colour and removes the
            // underline so the link reads as highlighted text.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(activity, R.color.color_FF3966)
                ds.isUnderlineText = false
            }
        }
        val policySpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                val intent = Intent(activity, WebViewActivity::class.java)
                intent.putExtra(
                    "url",
                    getPolicyUrl()
                )
                activity.startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = ContextCompat.getColor(activity, R.color.color_FF3966)
            }
        }
        // Offsets 5–11 and 12–18 are end-exclusive, so each span covers six characters. If the
        // resource string is shorter than 18 characters, setSpan throws IndexOutOfBoundsException.
        string.setSpan(serviceSpan, 5, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // ClickableSpan receives taps only when the TextView has LinkMovementMethod set; without
        // it the links render but do nothing.
        tvXieyi.movementMethod = LinkMovementMethod.getInstance()
        string.setSpan(policySpan, 12, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvXieyi.text = string
        // Nothing happens on the state change itself. Acting in onCheckedAnimatorEnd lets the tick
        // animation finish before the dialog disappears.
        cbArgeementIco.setOnCheckedChangeListener(object : SmoothCheckBox.OnCheckedChangeListener {
            override fun onCheckedChanged(checkBox: SmoothCheckBox, isChecked: Boolean) {
            }

            // Runs the caller's allow action before dismissing, so the callback still has a live
            // dialog window behind it.
            override fun onCheckedAnimatorEnd() {
                onAllowClick.invoke()
                dialog.dismiss()
            }
        })
        // The tap target is the wider buAgree view rather than the icon. setChecked(true, true)
        // animates the tick, which in turn triggers onCheckedAnimatorEnd above.
        cbArgeement.clickDelay {
            cbArgeementIco.setChecked(true, true)
        }

        // Refusing here closes the whole activity rather than only the dialog.
        tvNotAllow.setOnClickListener {
            activity.finish()
        }
    }

    /**
     * Builds the "setting in progress, don't exit" banner that watchSetRewardVideo lays over the
     * top activity while the reward ad is loaded. It is inflated with a null parent because the
     * caller attaches it to a decor view itself.
     */
    internal fun getSettingsTipView(activity: Activity, settingsType: Int): View {
        val view = activity.getLayoutInflater().inflate(R.layout.layout_settings_tip, null)
        val tvTip = view.findViewById<TextView>(R.id.tv_tip)
        // Reads the business id stored under REPORT_IP_BUSINESS_ID, with an empty string when none
        // has been saved.
        val reportId = MMKVUtil.get(CacheKey.REPORT_IP_BUSINESS_ID, "") as String
        var tip = ""
        // Type 1 is call show, 2 is wallpaper and 3 is ringtone. Any other value leaves tip empty,
        // so the banner shows nothing or only the id suffix.
        when (settingsType) {
            1 -> {
                tip = "来电秀设置中…请勿退出"
            }

            2 -> {
                tip = "壁纸设置中…请勿退出"
            }

            3 -> {
                tip = "铃声设置中…请勿退出"
            }
        }
        tvTip.text = tip
        // With settingsType 2 and a stored id of "A7", the banner reads "壁纸设置中…请勿退出(A7)". With no
        // id it keeps only the base tip.
        if (!TextUtils.isEmpty(reportId)) {
            tvTip.text = tvTip.text.toString() + "(" + reportId + ")"
        }
        return view
    }

    /**
     * The second step of the agreement flow, shown after the user first declines. Allow runs the
     * callback and closes. Close returns to showAgreementDialog with showConfirmDialog false, so
     * declining a second time finishes the activity instead of looping.
     */
    private fun showAgreementConfirmDialog(
        activity: Activity,
        onAllowClick: () -> Unit
    ): Dialog {
        val dialog = CustomDialog(activity)
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_agreement_confirm, null)
        val tvAllow = view.findViewById<TextView>(R.id.tv_allow)
        val tvClose = view.findViewById<TextView>(R.id.tv_close)
        tvAllow.setOnClickListener {
            onAllowClick.invoke()
            dialog.dismiss()
        }
        // Opens the replacement agreement dialog before dismissing this one, so an agreement
        // dialog stays on screen throughout the swap.
        tvClose.setOnClickListener {
            showAgreementDialog(
                activity,
                false,
                onAllowClick,
            )
            dialog.dismiss()
        }
        dialog.setContentView(view)
        // Disables both outside-tap and back-key dismissal, so the user can leave only through one
        // of the two buttons.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /**
     * Loads a reward ad through the host AdBaseActivity; the cast throws ClassCastException for
     * any other Activity. The three callbacks share the local variables below. onAdLoaded attaches
     * the banner, onRewardVerify removes it and records the reward, and onRewardClose removes it
     * again and runs onAllowClick only if the reward was verified.
     */
    private fun watchSetRewardVideo(
        activity: Activity, settingsType: Int, onAllowClick: (() -> Unit)
    ) {
        // These locals are captured by all three callbacks, which is how the load, verify and
        // close steps find the same banner and the verified flag.
        var settingsTipView: View? = null
        var decorView: ViewGroup? = null
        var isRewardVerify = false
        (activity as AdBaseActivity<*, *>).loadRewardAd(onAdLoaded = {
            val topActivity = Utils.getTopActivityOrApp()
            if (topActivity is Activity) {
                // The banner goes on whichever activity is on top when the ad loads, which can
                // differ from the activity passed in. If the top is not an Activity, the banner
                // stays null and later removals do nothing.
                settingsTipView = DialogHelper.getSettingsTipView(topActivity, settingsType)
                decorView = topActivity.window.decorView as ViewGroup
                // Adding the banner straight to the decor view puts it over the whole window
                // content without touching the activity's own layout.
                decorView?.addView(settingsTipView)
            }
            when (settingsType) {
                1 -> {
                    // Records an ad-shown event, with a separate event name for each settings
                    // type; other types send nothing.
                    MobclickAgent.onEvent(Utils.getApp(), "user_callshows_show")
                }

                2 -> {
                    MobclickAgent.onEvent(Utils.getApp(), "user_wallpaper_show")
                }

                3 -> {
                    MobclickAgent.onEvent(Utils.getApp(), "user_ring_show")
                }
            }
        }, onRewardVerify = {
            decorView?.removeView(settingsTipView)
            isRewardVerify = true
            when (settingsType) {
                1 -> {
                    // Records a reward-completed event for each type, sent when the reward is
                    // verified rather than when the ad is closed.
                    MobclickAgent.onEvent(Utils.getApp(), "user_callshows_finish")
                }

                2 -> {
                    MobclickAgent.onEvent(Utils.getApp(), "user_wallpaper_finish")
                }

                3 -> {
                    MobclickAgent.onEvent(Utils.getApp(), "user_ring_finish")
                }
            }
        }, onRewardClose = {
            decorView?.removeView(settingsTipView)
            if (isRewardVerify) {
                // Closing the ad before the reward is verified leaves isRewardVerify false, so the
                // setting is not applied. This is the only place the reward path calls
                // onAllowClick.
                onAllowClick.invoke()
            }
        })
    }

    /**
     * The first-run agreement dialog. Which control set it shows depends on delayed SDK init
     * together with channel "003". The Allow button needs cb_argeement ticked in both layouts.
     * When showConfirmDialog is true, declining leads to showAgreementConfirmDialog; otherwise the
     * decline button becomes "退出" and finishes the activity.
     */
    @SuppressLint("SetTextI18n")
    fun showAgreementDialog(
        activity: Activity,
        showConfirmDialog: Boolean,
        onAllowClick: () -> Unit
    ): Dialog {
        val dialog = CustomDialog(activity)
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_agreement, null)
        val tvXieyi = view.findViewById<TextView>(R.id.tv_xieyi)
        val tvNotAllow = view.findViewById<TextView>(R.id.tv_not_allow)
        val tvAllow = view.findViewById<TextView>(R.id.tv_allow)
        val tvBusinessTitle = view.findViewById<TextView>(R.id.tv_business_title)
        val cbArgeement = view.findViewById<SmoothCheckBox>(R.id.cb_argeement)

        //对用户弹窗
        val tvTips = view.findViewById<TextView>(R.id.tvTips)
        // Inserts app_name into the title and the second tip line, so both resources need a format
        // placeholder for it.
        val formattedText = String.format(
            activity.getString(R.string.agreement_dialog_title2), activity.getString(R.string.app_name)
        )
        tvTips.text = formattedText
        val tipText2 = view.findViewById<TextView>(R.id.dialog_agreement_tip2)
        val tipText2Str = String.format(
            activity.getString(R.string.agreement_dialog_context9),
            activity.getString(R.string.app_name),
        )
        tipText2.text = tipText2Str

        // Declared var because the retry coroutine below reassigns it once the id has been stored.
        var reportId = MMKVUtil.get(CacheKey.REPORT_IP_BUSINESS_ID, "") as String

        val inTimeLayout = view.findViewById<LinearLayout>(R.id.ll_in_time)
        val outTimeLayout = view.findViewById<LinearLayout>(R.id.ll_out_time)
        // When both conditions hold, the out-time layout is shown and its checkbox only restyles
        // the Allow button. In every other case agreementView makes ticking the box accept at
        // once.
        if (CommonUtil.isDelayInitSDK() && AppInfo.channel == "003") {
            inTimeLayout.visibility = View.GONE
            outTimeLayout.visibility = View.VISIBLE

            cbArgeement.setOnCheckedChangeListener(object : SmoothCheckBox.OnCheckedChangeListener {
                override fun onCheckedChanged(checkBox: SmoothCheckBox, isChecked: Boolean) {
                    // Ticked gives the rounded main background and black text. Unticked gives
                    // resource 0, which clears the background, and grey text.
                    tvAllow.setBackgroundResource(
                        if (isChecked) {
                            R.drawable.common_main_corner_30dp_bg_shape
                        } else {
                            0
                        }
                    )
                    tvAllow.setTextColor(
                        if (isChecked) {
                            Color.BLACK
                        } else {
                            Color.parseColor("#FF989898")
                        }
                    )
                }

                override fun onCheckedAnimatorEnd() {
                }
            })
        } else {
            inTimeLayout.visibility = View.VISIBLE
            outTimeLayout.visibility = View.GONE
            // Shares this dialog with agreementView so its checkbox animation can dismiss the same
            // instance.
            agreementView(activity, view, onAllowClick, dialog)
        }

        // With a stored id of "A7" the title reads "亲爱的用户(A7)：". Without one it keeps the layout
        // text until the retry below finds an id.
        if (reportId != "") {
            tvBusinessTitle.text = "亲爱的用户(${reportId})："
        } else {
            // 上报编号可能尚未写入，最多重试10次，每次间隔1秒
            GlobalScope.launch {
                // Each pass reads the store, stops once it gets a non-empty id, and otherwise
                // counts and waits one second. After 10 empty reads reCount reaches 10, so the
                // loop stops about ten seconds after launch.
                var reCount = 0
                while (true) {
                    if (reportId != "" || reCount >= 10) {
                        break
                    }
                    reportId =
                        MMKVUtil.get(CacheKey.REPORT_IP_BUSINESS_ID, "") as String
                    // Until the id arrives the title keeps the layout's "亲爱的用户：".
                    if (reportId != "") {
                        // GlobalScope.launch runs off the main thread, so the title update is
                        // posted back to the UI thread.
                        activity.runOnUiThread {
                            tvBusinessTitle.text = "亲爱的用户(${reportId})："
                        }
                        break
                    }
                    reCount++
                    delay(1000)
                }

            }
        }
        // The check uses cb_argeement even in the in-time layout. Unticked, the dialog stays open
        // and only a toast is shown.
        tvAllow.setOnClickListener {
            if (cbArgeement.isChecked) {
                onAllowClick.invoke()
                dialog.dismiss()
            } else {
                ToastUtils2.show("请先同意隐私政策")
            }
        }
        // The same two links as in agreementView, built again here for tv_xieyi. They use the same
        // offsets and therefore carry the same length requirement on agreement_dialog_context4.
        val str = SpannableString(activity.getString(R.string.agreement_dialog_context4))
        val serviceSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                val intent = Intent(activity, WebViewActivity::class.java)
                intent.putExtra(
                    "url",
                    getServiceUrl()
                )
                activity.startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
                ds.color = activity.resources.getColor(R.color.color_FF3966)
            }
        }
        val policySpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                val intent = Intent(activity, WebViewActivity::class.java)
                intent.putExtra(
                    "url",
                    getPolicyUrl()
                )
                activity.startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
                ds.color = activity.resources.getColor(R.color.color_FF3966)
            }
        }
        // The link spans sit at the same offsets, 5–11 and 12–18, as in agreementView.
        str.setSpan(serviceSpan, 5, 11, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        str.setSpan(policySpan, 12, 18, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        tvXieyi.movementMethod = LinkMovementMethod.getInstance()
        tvXieyi.text = str
        // When no confirm step follows, the decline button is relabelled "退出" to match its
        // behaviour of finishing the activity.
        if (!showConfirmDialog) {
            tvNotAllow.text = "退出"
        }

        // With showConfirmDialog true, this dialog closes and the confirm dialog opens. With
        // false, the activity finishes. The trailing dismiss runs on both paths.
        tvNotAllow.setOnClickListener {
            if (showConfirmDialog) {
                dialog.dismiss()
                showAgreementConfirmDialog(
                    activity,
                    onAllowClick,
                )
            } else {
                activity.finish()
            }
            dialog.dismiss()
        }
        dialog.setContentView(view)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)

        // The dialog is built but not shown if the activity is already finishing; the caller still
        // receives the instance.
        if (!activity.isFinishing) {
            dialog.show()
        }
        return dialog
    }

    /**
     * 通用dialog
     */
    fun showCommonDialog(context: Context, content: String, onConfirm: () -> Unit): Dialog {
        // A generic confirm/cancel box with caller text. Cancelability is not set here, so
        // whatever CustomDialog does by default applies.
        val dialog = CustomDialog(context)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_common, null)
        val tvConfirm = view.findViewById<TextView>(R.id.tv_confirm)
        val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)
        val tvContent = view.findViewById<TextView>(R.id.tv_content)

        tvContent.text = content
        tvCancel.setOnClickListener {
            dialog.dismiss()
        }

        // Dismisses first, so onConfirm can open another dialog without this one still on screen.
        tvConfirm.setOnClickListener {
            dialog.dismiss()
            onConfirm()
        }
        dialog.setContentView(view)
        dialog.show()
        return dialog
    }

    /**
     * 联系客服
     */
    fun showCustomerServiceDialog(activity: Activity, onClickAdd: () -> Unit): Dialog {
        // Both the close icon and the add button dismiss the dialog; only add runs onClickAdd. It
        // cannot be cancelled with the back key.
        val dialog = CustomDialog(activity)
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_customer_service, null)
        val ivClose = view.findViewById<ImageView>(R.id.iv_close)
        val tvAdd = view.findViewById<TextView>(R.id.tv_add)
        ivClose.setOnClickListener {
            dialog.dismiss()
        }
        tvAdd.setOnClickListener {
            onClickAdd()
            dialog.dismiss()
        }
        dialog.setContentView(view)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /**
     * 免费设置
     */
    fun showFreeSettingsDialog(
        activity: Activity, settingsType: Int, videoId: String = "",
        isFree: Boolean = false, onAllowClick: () -> Unit
    ): Dialog? {
        // Decides whether to show a dialog at all. Unless isFree is set, types 1 to 3 either go
        // straight to the reward ad when that type's ad-first flag is set, or apply at once when
        // videoId is in that type's list of already-set ids. Both shortcuts return null.
        if (!isFree) {
            when (settingsType) {
                1 -> {
                    if (AdUtil.callShowAdFirst) {
                        watchSetRewardVideo(activity, settingsType, onAllowClick)
                        return null
                    } else {
                        // For example, with settingsType 1, callShowAdFirst false and "v9" in
                        // callShowSetVideoIds, a call with videoId "v9" runs onAllowClick
                        // immediately and returns null. An empty videoId never matches.
                        if (videoId.isNotEmpty() && AdUtil.callShowSetVideoIds
                                .contains(videoId)
                        ) {
                            onAllowClick()
                            return null
                        }
                    }
                }

                2 -> {
                    if (AdUtil.wallpaperAdFirst) {
                        watchSetRewardVideo(activity, settingsType, onAllowClick)
                        return null
                    } else {
                        if (videoId.isNotEmpty() && AdUtil.wallpaperSetVideoIds
                                .contains(videoId)
                        ) {
                            onAllowClick()
                            return null
                        }
                    }
                }

                3 -> {
                    if (AdUtil.ringtoneAdFirst) {
                        watchSetRewardVideo(activity, settingsType, onAllowClick)
                        return null
                    } else {
                        if (videoId.isNotEmpty() && AdUtil.ringtoneSetVideoIds
                                .contains(videoId)
                        ) {
                            onAllowClick()
                            return null
                        }
                    }
                }
            }
        }

        // Reached when isFree is true, when no shortcut applies, or for a type outside 1 to 3. For
        // such a type the when below leaves the layout's own text in place.
        val dialog = CustomDialog(activity)
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_free_settings, null)
        val tvName = view.findViewById<TextView>(R.id.tv_name)
        val tvSetting = view.findViewById<TextView>(R.id.tv_setting)
        val ivClose = view.findViewById<ImageView>(R.id.iv_close)

        when (settingsType) {
            1 -> {
                tvName.text = "来电秀"
                tvSetting.text = "免费设置来电秀"
            }

            2 -> {
                tvName.text = "壁纸"
                tvSetting.text = "免费设置壁纸"
            }

            3 -> {
                tvName.text = "铃声"
                tvSetting.text = "免费设置铃声"
            }
        }

        // Starts the reward ad and then closes this dialog. The setting is applied later only
        // through the reward-close callback in watchSetRewardVideo.
        tvSetting.setOnClickListener {
            watchSetRewardVideo(activity, settingsType, onAllowClick)
            dialog.dismiss()
        }

        // Closing shows an interstitial ad instead. Like the reward path, this needs the activity
        // to be an AdBaseActivity.
        ivClose.setOnClickListener {
            dialog.dismiss()
            (activity as AdBaseActivity<*, *>).startInterstitial()
        }
        dialog.setContentView(view)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /**
     * 登录登录
     */
    fun showLoginFailDialog(context: Context, onLogin: (() -> Unit)): Dialog {
        // All three controls run onLogin and then dismiss, so every way out of the dialog goes
        // through the callback. It cannot be cancelled by outside tap or back key.
        val dialog = CustomDialog(context)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_splash_login_fail, null)
        val tvVisitLogin = view.findViewById<TextView>(R.id.tv_visit_login)
        val tvNotNowLogin = view.findViewById<TextView>(R.id.tv_not_now_login)
        val ivClose = view.findViewById<ImageView>(R.id.iv_close)

        tvVisitLogin.clickDelay {
            onLogin.invoke()
            dialog.dismiss()
        }

        tvNotNowLogin.clickDelay {
            onLogin.invoke()
            dialog.dismiss()
        }

        ivClose.clickDelay {
            onLogin.invoke()
            dialog.dismiss()
        }
        dialog.setContentView(view)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /**
     * 订购入口
     */
    fun showOrderRingtoneDialog(activity: Activity, videoId: String): Dialog {
        // Shows the ringtone-order web page inside a dialog. The page can close the dialog through
        // a JavaScript bridge, and every way of closing it destroys the WebView and posts
        // DialogClosedEvent.
        val dialog = CustomDialog(activity)
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_order_ringtone, null)
        val mWebView = view.findViewById<WebView>(R.id.web_view)
        val ivClose = view.findViewById<View>(R.id.but_close)
        ivClose.setOnClickListener {
            dialog.dismiss()
        }
        //noinspection SetJavaScriptEnabled
        val cookieManager = CookieManager.getInstance()
        // Accepts third-party cookies for this WebView, in addition to the JavaScript, DOM storage
        // and autoplay settings the page relies on.
        cookieManager.setAcceptThirdPartyCookies(mWebView, true);
        mWebView.settings.javaScriptEnabled = true
        mWebView.settings.javaScriptCanOpenWindowsAutomatically = true
        mWebView.settings.domStorageEnabled = true
        mWebView.settings.useWideViewPort = true
        mWebView.settings.loadWithOverviewMode = true
        mWebView.settings.mediaPlaybackRequiresUserGesture = false

        // The bridge's closeWindow dismisses the dialog, which also runs the dismiss listener
        // below.
        val bridge = WebViewBridge()
        bridge.setListener(object : WebViewBridge.CloseListener {
            override fun closeWindow() {
                dialog.dismiss()
            }
        })
        // Web content calls the bridge through the global JavaScript name "KuYinExt", so renaming
        // it breaks the page's close call.
        mWebView.addJavascriptInterface(bridge, "KuYinExt")
        mWebView.loadUrl("${getOrderRingtoneUrl()}?videoId=$videoId")
        // Set on the dialog rather than on the close button, so both the button and the bridge
        // path destroy the WebView and send the event.
        dialog.setOnDismissListener {
            mWebView.destroy() // 关闭时销毁WebView
            EventBus.getDefault().post(DialogClosedEvent())//通知关闭了弹窗
        }

        dialog.setContentView(view)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /**
     * 权限说明弹窗
     */
    fun showPermissionIntroDialog(activity: Activity, onConfirm: () -> Unit): Dialog {
        // A single-button notice that runs onConfirm before dismissing. It cannot be cancelled, so
        // the button is the only way out.
        val dialog = CustomDialog(activity)
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_permission_intro, null)
        val tvConfirm = view.findViewById<TextView>(R.id.tv_confirm)

        tvConfirm.setOnClickListener {
            onConfirm.invoke()
            dialog.dismiss()
        }
        dialog.setContentView(view)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /**
     * 权限低端弹窗
     */
    fun showPermissionLowDialog(activity: Activity, onConfirm: () -> Unit): Dialog {
        // Unlike the intro dialog, this one dismisses before calling onConfirm.
        val dialog = CustomDialog(activity)
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_permission_low, null)
        val tvConfirm = view.findViewById<TextView>(R.id.tv_confirm)

        tvConfirm.setOnClickListener {
            dialog.dismiss()
            onConfirm.invoke()
        }
        dialog.setContentView(view)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /**
     * 权限低端弹窗2
     */
    fun showPermissionLowDialog2(activity: Activity, onConfirm: (Int) -> Unit): Dialog {
        // Reports which of four buttons was tapped through the Int passed to onConfirm, always
        // after dismissing.
        val dialog = CustomDialog(activity)
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_permission_low2, null)
        val tvConfirm = view.findViewById<TextView>(R.id.tv_confirm)
        val tvClose = view.findViewById<TextView>(R.id.tv_close)
        val tvIConfirm = view.findViewById<TextView>(R.id.tv_i_confirm)
        val tvConfirmSet = view.findViewById<TextView>(R.id.tv_confirm_set)


        // The tv_i_confirm option is hidden when PermissionsUtils.isVivoManagement returns null,
        // so code 4 cannot occur in that case.
        if (PermissionsUtils.isVivoManagement(activity) == null) {
            tvIConfirm.visibility = View.GONE
        }

        // Button codes are 1 for tv_confirm, 2 for tv_confirm_set, 3 for tv_close and 4 for
        // tv_i_confirm.
        tvConfirm.setOnClickListener {
            dialog.dismiss()
            onConfirm.invoke(1)
        }

        tvConfirmSet.setOnClickListener {
            dialog.dismiss()
            onConfirm.invoke(2)
        }

        tvClose.setOnClickListener {
            dialog.dismiss()
            onConfirm.invoke(3)
        }

        tvIConfirm.setOnClickListener {
            dialog.dismiss()
            onConfirm.invoke(4)
        }

        dialog.setContentView(view)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /**
     * 权限设置弹窗
     */
    fun showPermissionSetDialog(activity: Activity, onConfirm: () -> Unit): Dialog {
        // Inflates dialog_permission_intro and wires it the same way as showPermissionIntroDialog.
        val dialog = CustomDialog(activity)
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_permission_intro, null)
        val tvConfirm = view.findViewById<TextView>(R.id.tv_confirm)

        tvConfirm.setOnClickListener {
            onConfirm.invoke()
            dialog.dismiss()
        }
        dialog.setContentView(view)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /**
     * 预请求权限提示
     */
    fun showPreReqPermissionDialog(
        activity: Activity, settingsType: Int,
        onClick: () -> Unit
    ): Dialog {
        // Explains a permission before it is requested. Open runs onClick and closes; the close
        // icon only dismisses.
        val dialog = CustomDialog(activity)
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_pre_req_permission, null)
        val ivTip = view.findViewById<ImageView>(R.id.iv_tip)
        val ivClose = view.findViewById<ImageView>(R.id.iv_close)
        val tvTip = view.findViewById<TextView>(R.id.tv_tip)
        val tvOpen = view.findViewById<TextView>(R.id.tv_open)

        // Type 1 shows the write-settings text and image, type 2 the fix text and image; other
        // values keep the layout defaults.
        when (settingsType) {
            1 -> {
                tvTip.text = activity.getText(R.string.permission_text_write_settings_tip)
                ivTip.setImageResource(R.drawable.img_write_settings)
            }

            2 -> {
                tvTip.text = activity.getText(R.string.permission_text_fix_tip)
                ivTip.setImageResource(R.drawable.img_permission_fix)
            }
        }
        ivClose.setOnClickListener {
            dialog.dismiss()
        }

        tvOpen.setOnClickListener {
            onClick.invoke()
            dialog.dismiss()
        }

        dialog.setContentView(view)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /**
     * 关闭
     */
    fun showRemoveSettingsDialog(
        activity: Activity,
        settingsType: Int,
        onConfirm: () -> Unit
    ): Dialog {
        // Asks the user to confirm turning off a call show or wallpaper.
        val dialog = CustomDialog(activity)
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_remove_settings, null)
        val tvTip = view.findViewById<TextView>(R.id.tv_tip)
        val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)
        val tvConfirm = view.findViewById<TextView>(R.id.tv_confirm)

        // Type 1 is the call show text and type 2 the wallpaper text. Any other type, including
        // ringtone 3, leaves the tip empty.
        tvTip.text = when (settingsType) {
            1 -> "关闭后您的手机来电时将不再显示该来电秀了，确定关闭吗？"

            2 -> "关闭后您的手机将不再显示该壁纸了，确定关闭吗？"
            else -> ""
        }
        // Confirm runs onConfirm but does not dismiss, so closing is left to the caller through
        // the returned Dialog.
        tvConfirm.setOnClickListener {
            onConfirm.invoke()
        }

        tvCancel.setOnClickListener {
            dialog.dismiss()
        }

        dialog.setContentView(view)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /**
     * 性别选择
     */
    fun showSelectSexDialog(context: Context, onSelect: (Int) -> Unit): Dialog {
        // A sex picker; its background, cancel and either choice all close it.
        val dialog = CustomDialog(context)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_select_sex, null)
        val flRoot = view.findViewById<FrameLayout>(R.id.fl_root)
        val tvGirl = view.findViewById<TextView>(R.id.tv_girl)
        val tvMan = view.findViewById<TextView>(R.id.tv_man)
        val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)

        // Tapping anywhere on the root layer dismisses without calling onSelect.
        flRoot.setOnClickListener {
            dialog.dismiss()
        }
        // Girl passes 2 and man passes 1 to onSelect, each before the dialog is dismissed.
        tvGirl.clickDelay {
            onSelect.invoke(2)
            dialog.dismiss()
        }

        tvMan.clickDelay {
            onSelect.invoke(1)
            dialog.dismiss()
        }
        tvCancel.clickDelay {
            dialog.dismiss()
        }

        dialog.setContentView(view)
        dialog.show()
        return dialog
    }

    /**
     * 设置成功
     */
    fun showSettingsResultDialog(
        activity: Activity,
        settingsType: Int,
        isSuccess: Boolean, onDismiss: () -> Unit = {}
    ): Dialog {
        // A transient result toast-style dialog that closes itself after one second and then runs
        // onDismiss.
        val dialog = CustomDialog(activity)
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_settings_success, null)
        val tvTip = view.findViewById<TextView>(R.id.tv_tip)
        val ivResult = view.findViewById<ImageView>(R.id.iv_result)


        if (isSuccess) {
            ivResult.setImageResource(R.drawable.img_setting_success)
        } else {
            ivResult.setImageResource(R.drawable.img_setting_fail)
        }

        // The type name and the outcome are joined. For example, type 3 with isSuccess false gives
        // "铃声设置失败", and an unknown type with success gives just "成功".
        tvTip.text = (when (settingsType) {
            1 -> "来电秀设置"
            2 -> "壁纸设置"
            3 -> "铃声设置"
            else -> ""
        }) + if (isSuccess) "成功" else "失败"


        // Attached as a dismiss listener so onDismiss runs however the dialog closes, including
        // the timed close below.
        dialog.setOnDismissListener {
            onDismiss.invoke()
        }

        // Posted on the content view, which runs the dismiss 1000 ms later on the main thread.
        view.postDelayed({
            dialog.dismiss()
        }, 1000)

        dialog.setContentView(view)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /**
     * 视频分享
     */
    fun showShareVideoDialog(context: Context, onShare: (Int) -> Unit): Dialog {
        // A share sheet that maps each target to an Int for onShare: 1 WeChat Moments, 2 WeChat
        // friend, 3 QQ, 4 QQ Zone.
        val dialog = CustomDialog(context)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_share_video, null)
        val flRoot = view.findViewById<FrameLayout>(R.id.fl_root)
        val ivShareWechatMoments = view.findViewById<ImageView>(R.id.iv_share_wechat_moments)
        val ivShareWechat = view.findViewById<ImageView>(R.id.iv_share_wechat)
        val ivShareQQ = view.findViewById<ImageView>(R.id.iv_share_qq)
        val ivShareQqkj = view.findViewById<ImageView>(R.id.iv_share_qqkj)
        val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)

        flRoot.setOnClickListener {
            dialog.dismiss()
        }
        //分享到微信朋友圈
        ivShareWechatMoments.clickDelay {
            // Only the two WeChat targets send an analytics event before onShare runs.
            MobclickAgent.onEvent(Utils.getApp(), "user_share_vxmoment")
            onShare.invoke(1)
            dialog.dismiss()
        }
        //分享到微信好友
        ivShareWechat.clickDelay {
            MobclickAgent.onEvent(Utils.getApp(), "user_share_vxfriend")
            onShare.invoke(2)
            dialog.dismiss()
        }
        //分享QQ
        ivShareQQ.clickDelay {
            // The QQ targets call onShare without an analytics event.
            onShare.invoke(3)
            dialog.dismiss()
        }
        //分享到QQ空间
        ivShareQqkj.clickDelay {
            onShare.invoke(4)
            dialog.dismiss()
        }

        tvCancel.clickDelay {
            dialog.dismiss()
        }

        dialog.setContentView(view)
        dialog.show()
        return dialog
    }

    /**
     * 安全提醒
     */
    fun showQQNewSafeDialog(activity: Activity): Dialog {
        // A notice with only a close icon; it uses the dialog's default cancel behaviour.
        val dialog = CustomDialog(activity)
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_qq_new_safe, null)
        view.findViewById<View>(R.id.iv_close).setOnClickListener {
            dialog.dismiss()
        }
        dialog.setContentView(view)
        dialog.show()
        return dialog
    }
}
