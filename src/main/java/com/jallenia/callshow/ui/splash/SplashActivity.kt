/*
 * Runs the launch screen. It starts the incoming-call service, reports the IP when no report id is
 * stored, animates a progress bar and requests app config. The ad settings in that config are
 * applied through the LiveData observer. checkPrivacyAndLaunch then leads to launchSplash.
 * launchSplash waits for a network connection and starts login, then checkAdAndProceed either
 * shows the cold-launch splash ad or goes straight to login and MainActivity. onDestroy closes
 * every dialog and cancels the timer that this flow may leave open.
 */
package com.jallenia.callshow.ui.splash

import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.bun.miitmdid.core.MdidSdkHelper
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd
import com.csxx.coolcallshow.R
import com.jallenia.ad.SQAdManager
import com.jallenia.base.ad.util.AdUtil
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.constants.CacheKey
import com.jallenia.base.manager.AdManager
import com.jallenia.base.manager.LoginManager
import com.jallenia.base.util.LoadingUtils
import com.jallenia.base.util.LogUtil
import com.jallenia.base.util.MMKVUtil
import com.jallenia.base.util.NetworkUtil
import com.jallenia.callshow.config.SdkInitializer
import com.jallenia.callshow.service.IncomingPhoneService
import com.jallenia.callshow.ui.main.MainActivity
import com.jallenia.callshow.util.CommonUtil
import com.jallenia.callshow.util.DialogHelper
import com.jallenia.callshow.util.MobclickUtil
import com.jallenia.callshow.util.PrivacyUtil
import com.umeng.umcrash.UMCrash
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.jallenia.callshow.databinding.ActivitySplashBinding
import unnamed.ToastUtils2

class SplashActivity : AdBaseActivity<SplashViewModel, ActivitySplashBinding>() {
    private val splashAds = ArrayList<GMSplashAd>(2)
    private var splashAdLoadNum = 1
    private var agreementDialog: Dialog? = null
    /**
     * Set only when launch finds no network. It polls connectivity and is cancelled in onDestroy
     * or once the network returns.
     */
    private var networkTimer: Timer?= null
    private lateinit var splashAdContainer: FrameLayout
    private var loginFailDialog: Dialog?= null
    override fun getLayoutId(): Int = R.layout.activity_splash

    override fun initVar() {
        startCallService()
    }

    override fun initView() {
        // An IP report is requested only when no business id has been cached yet.
        val reportId = MMKVUtil.get(CacheKey.REPORT_IP_BUSINESS_ID,"") as String
        if (TextUtils.isEmpty(reportId)){
            mViewModel.reportIp()
        }
        showProgressLoading()
        splashAdContainer = findViewById(R.id.splashAdContainer)
        MobclickUtil.onEvent(this,"launch_splash")
        mViewModel.getAppConfig()
        // Runs after the config request has been sent, so launch does not wait for the config
        // response.
        checkPrivacyAndLaunch()
    }


    override fun initDataObserver() {
        mViewModel.appConfigLiveData.observe(this) {
            AdManager.setAdvertising(it.advertising)
            // The config value is stored here for this activity.
            splashAdLoadNum = it.splashAdLoadNum
            AdUtil.setFullVideoAdProbability(it.backFullAdRate)
            AdUtil.setDrawFeedAdInterval(it.drawFeedAdVideoInterval)
            AdUtil.setInterstitialAdInterval(it.insertAdVideoInterval)
        }
    }

    private fun requestOaid() {
        // The OAID is fetched or forwarded only when SQAdManager reports that ads are shown.
        if (SQAdManager.isShowAd()){
            val oaid = MMKVUtil.get("appOaid", "") as String
            if (TextUtils.isEmpty(oaid)) {
                try {
                    LogUtil.e("oaid", "获取上报")
                    // The lookup is asynchronous. The lambda receives the supplier later, and a
                    // null supplier is only logged, so the next launch tries again.
                    MdidSdkHelper.InitSdk(
                        this, true
                    ) { isSupported, idSupplier ->
                        if (idSupplier != null) {
                            // A null OAID is stored as an empty string, which fails the isEmpty
                            // check on the next launch and triggers a new lookup.
                            MMKVUtil.save("appOaid", idSupplier.oaid ?: "")
                            SQAdManager.onOAIDReady(idSupplier.oaid)
                            LogUtil.e("oaid", "获取上报成功" + idSupplier.oaid)

                        } else {
                            LogUtil.e("oaid", "获取失败")
                        }
                    }
                } catch (e: Exception) {
                    // Exceptions thrown while starting the SDK are logged to the crash service and
                    // not rethrown, so launch continues.
                    UMCrash.generateCustomLog(e, "oaid catch exception")
                }
            } else {
                LogUtil.e("oaid", "存在上报")
                SQAdManager.onOAIDReady(oaid)
            }
        }
    }
    /**
     * There are three paths. With delayed SDK init, a logged-in user or an earlier agreement
     * launches at once, and anyone else must accept the agreement dialog first. Without delayed
     * init it launches with isDelayInitSdk false. Every path posts to the container so
     * launchSplash runs on the main thread after initView returns.
     */
    private fun checkPrivacyAndLaunch() {
        if (CommonUtil.isDelayInitSDK()){
            if (LoginManager.isLogin()){
                splashAdContainer.post {
                    launchSplash(true)
                }
            }else{
                val isAcceptAgreement = MMKVUtil.get(CacheKey.IS_ACCEPT_AGREEMENT, false) as Boolean
                if (!isAcceptAgreement) {
                    // Any dialog still showing is dismissed before the field is replaced.
                    agreementDialog?.apply {
                        if (isShowing) dismiss()
                    }
                    // The acceptance lambda is the only route to launch for a user without the
                    // agreement, so nothing proceeds until they accept.
                    agreementDialog = DialogHelper.showAgreementDialog(this, true) {
                        MMKVUtil.save(CacheKey.IS_ACCEPT_AGREEMENT, true)
                        PrivacyUtil.setPrivacyAgree(true)
                        agreementDialog?.dismiss()
                            splashAdContainer.post {
                                launchSplash(true)
                            }

                    }
                }else{
                    splashAdContainer.post {
                        launchSplash(true)
                    }
                }
            }
        }else{
            splashAdContainer.post {
                launchSplash(false)
            }
        }

    }

    private fun showLoginFail(){
        // A destroyed activity cannot host a dialog, so the method returns early.
        if (isDestroyed){
            return
        }
        runOnUiThread {
            LoadingUtils.closeDialog()
            // Retry: a user who is already logged in goes straight to MainActivity. Otherwise
            // login runs again. Success shows the splash ad, whose finish callback then navigates.
            // Failure shows a toast and calls this method again, so the dialog repeats until login
            // succeeds.
            loginFailDialog = DialogHelper.showLoginFailDialog(this){
                LoadingUtils.showLoadingDialog(this)
                if (LoginManager.isLogin()){
                    goToMainActivity()
                }else{
                    mViewModel.login({
                        LoadingUtils.closeDialog()
                        showSplashAd()
                    }, {
                        LoadingUtils.closeDialog()
                        ToastUtils2.e("当前网络环境欠佳，请重新选择")
                        showLoginFail()
                    })
                }
            }
        }
    }

    /**
     * Advances the bar by 5 every second and wraps at 100. For example, 95 becomes 100, then 100
     * resets to 0 and is set to 5. The loop never exits on its own and stops only when its
     * coroutine is cancelled.
     */
    private fun showProgressLoading(){
        val progressBar = mDataBinding.root.findViewById<ProgressBar>(com.jallenia.base.R.id.pb_loading)
        launch {
            while (true) {
                var progress = progressBar.progress
                progress = if (progress >= 100) 0 else progress
                progressBar.progress = progress + 5
                withContext(Dispatchers.Main) {
                    delay(1000)
                }
            }
        }
    }

    /**
     * When SDK init was delayed, Umeng and the ad SDKs are initialised here, after agreement, and
     * the wait before the ad check is 1500 ms instead of 500 ms.
     */
    private fun launchSplash(isDelayInitSdk: Boolean) {
        if (isDelayInitSdk){
            SdkInitializer.getInstance().initUmeng(application)
            SdkInitializer.getInstance().initAds(application)
        }
        var delayTime = 1500L
        if (!isDelayInitSdk){
            delayTime =500L
        }
        if (NetworkUtil.isConnected()){
            splashAdContainer.postDelayed({
                checkAdAndProceed()
            }, delayTime)
            // Login runs during the ad delay and its result is not awaited here.
            if (!LoginManager.isLogin()){
                mViewModel.login()
            }
        }else{
            // Offline case: a loading dialog stays up while a task checks connectivity every 200
            // ms, starting immediately.
            LoadingUtils.showLoadingDialog(this, "网络请求中")
            networkTimer =  Timer()
            val task = object :TimerTask(){
                override fun run() {
                    if (NetworkUtil.isConnected()){
                        LoadingUtils.closeDialog()
                        // The task and the timer are both cancelled so the connected branch runs
                        // only once.
                        cancel()
                        networkTimer?.cancel()
                        // run() executes on the timer thread. Posting to the view moves the ad
                        // check back onto the main thread.
                        splashAdContainer.postDelayed({
                            checkAdAndProceed()
                        }, delayTime)
                        if (!LoginManager.isLogin()){
                            mViewModel.login()
                        }
                    }
                }
            }
            networkTimer?.schedule(task, 0, 200)
        }
        // Runs right away on both paths, even before the network is available.
        requestOaid()
    }

    private fun checkAdAndProceed() {
        if (AdManager.isShowAd()) {
            // showSplashAd touches views, so it is moved onto the UI thread.
            runOnUiThread { showSplashAd() }
        } else {
            checkLoginAndNavigate()
        }
    }

    private fun goToMainActivity(){
        runOnUiThread {
            val intent = Intent(this@SplashActivity, MainActivity::class.java)
            startActivity(intent)
            finish()
            // Placed after startActivity so the fade replaces the default transition into
            // MainActivity.
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
    }
    private fun checkLoginAndNavigate() {
        if (!LoginManager.isLogin()) {
            // First callback handles success and the second handles failure. A failure opens the
            // retry dialog instead of navigating.
            mViewModel.login({ goToMainActivity() },{
                showLoginFail()
            })
        } else {
            goToMainActivity()
        }
    }

    private fun showSplashAd()  {
        // adBridge comes from the base class. Its callback runs when the splash ad flow ends and
        // then continues to login and navigation.
        adBridge.startColdLaunchSplash(this, mDataBinding.adContainer){
            checkLoginAndNavigate()
        }
    }

    private fun startCallService() {
        val intent = Intent(this, IncomingPhoneService::class.java)
        // From Android O on, a background start must use startForegroundService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            startForegroundService(intent)
        }else{
            startService(intent)
        }
    }


    override fun onResume() {
        super.onResume()
    }

    /**
     * The empty body swallows Back, so the splash cannot be closed that way.
     */
    override fun onBackPressed() {
    }

    override fun onDestroy() {
        // Clears every pending message and callback on the base handler.
        mHandler.removeCallbacksAndMessages(null)
        LoadingUtils.closeDialog()
        splashAds.forEach {
            it.destroy()
        }
        mDataBinding.adContainer.removeAllViews()
        agreementDialog?.dismiss()
        loginFailDialog?.dismiss()
        // Stops connectivity polling if the activity is destroyed while still offline.
        networkTimer?.cancel()
        super.onDestroy()
    }

    companion object {
    }
}
