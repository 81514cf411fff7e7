/*
 * Builds the "mine" tab: a profile header, a two-page tab pager, a set of tool and settings
 * entries, and a one-tap phone-number login run through PhoneNumberAuthHelper. lazyLoadData shows
 * an interstitial unless the app has just come back from the background, then sets up the auth
 * helper. onResume shows any interstitial that was held back and refreshes the header. A token
 * from the auth SDK goes to MineViewModel.loginWithAccessToken, and a true result posts a
 * LoginSuccessEvent that this fragment also receives to refresh the header. PackageUtil flavor
 * checks decide which extra child fragment or listeners get installed.
 */
package com.jallenia.callshow.ui.tab.mine.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bumptech.glide.Glide
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.manager.AppInfo
import com.jallenia.base.manager.LoginManager
import com.jallenia.base.util.CommonUtil
import com.jallenia.base.util.LogUtil
import com.jallenia.base.util.Utils
import com.jallenia.base.util.clickDelay
import com.jallenia.base.util.KoinPropertyUtilsKt.getPolicyUrl
import com.jallenia.base.util.KoinPropertyUtilsKt.getServiceUrl
import com.jallenia.callshow.R
import com.jallenia.callshow.databinding.FragmentMineBinding
import com.jallenia.callshow.ui.login.LoginMobileActivity
import com.jallenia.callshow.ui.main.MainActivity
import com.jallenia.callshow.ui.other.ui.AboutActivity
import com.jallenia.callshow.ui.other.ui.CommonProblemActivity
import com.jallenia.callshow.ui.other.ui.FeedbackActivity
import com.jallenia.callshow.ui.other.ui.LikeAndSetActivity
import com.jallenia.callshow.ui.other.ui.WebViewActivity
import com.jallenia.callshow.ui.tab.mine.viewmodel.MineViewModel
import com.jallenia.callshow.util.DialogHelper
import com.jallenia.callshow.util.PackageUtil
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.ad.core.info.AdCoreInfo
import com.ralterix.android.tools.calendar.FestivalFragment
import com.ralterix.android.tools.conversion.TranslateLibActivity
import com.ralterix.android.tools.conversion.UnitConvertActivity
import com.ralterix.android.tools.currency.CurrencyLibActivity
import com.ralterix.android.tools.date.CountdownFragment
import com.ralterix.android.tools.netlib.CheckEnum
import com.ralterix.android.tools.netlib.IpActivity
import com.ralterix.android.tools.widget.today.TodayGasPriceLibActivity
import com.ralterix.android.tools.widget.today.TodayHistoryFragment
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate
import com.umeng.analytics.MobclickAgent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.LoginSuccessEvent
import unnamed.LogoutEvent

class MineFragment : BaseLazyFragment<MineViewModel, FragmentMineBinding>() {

    /**
     * Parallel to tabFragments: the entry at index i is the tab title for the page at index i.
     * Both are lateinit, so initVar must run before initTabs reads them.
     */
    private lateinit var tabTitles: List<String>
    private lateinit var tabFragments: List<Fragment>

    /**
     * Stays null until lazyLoadData calls initOneKeyLogin, which is why every use goes through ?.
     */
    private var authHelper: PhoneNumberAuthHelper? = null

    /**
     * Set by appFromBackground and cleared in onResume, so each return from the background shows
     * the interstitial exactly once, from onResume instead of lazyLoadData.
     */
    private var fromBackground:Boolean = false

    override fun regEvent(): Boolean {
        return true
    }

    /**
     * On a normal first load the interstitial is shown here. After a background return it is left
     * to onResume, so it is not shown twice.
     */
    override fun lazyLoadData() {
        if (!fromBackground) {
            (requireActivity() as MainActivity).startInterstitial()
        }
        // Runs on every lazy load and replaces authHelper each time. configureAuthViews clears old
        // configs for that reason.
        initOneKeyLogin()
    }

    override fun appFromBackground() {
        fromBackground = true
    }

    override fun getLayoutId(): Int = R.layout.t0

    /**
     * The observer is bound to this fragment's lifecycle. A false result is ignored, and only true
     * posts the event that later reaches onLoginSuccessEvent.
     */
    override fun initDataObserver() {
        mViewModel.getLoginResultLiveData().observe(this) {
            if (it) {
                EventBus.getDefault().post(LoginSuccessEvent(0))
            }
        }
    }

    /**
     * The two lists must keep the same length and order, because TabLayoutMediator looks up
     * tabTitles by pager position. The fragments are created once here and handed back by the
     * adapter as they are.
     */
    override fun initVar() {
        tabTitles = listOf("我的喜欢", "当前设置")
        tabFragments = listOf(

            MyFavoriteFragment.newInstance(),
            CurrentSettingFragment.newInstance()
        )
    }

    /**
     * The xcallshow flavor pads the top bar and darkens its font. The happiness, fortune and
     * luck flavors skip title-bar padding. Every other flavor pads the top bar only.
     */
    override fun initView() {
        if (PackageUtil.INSTANCE.isXCallShow()) {
            ImmersionBar.with(this)
                .titleBar(mDataBinding.topBar)
                .statusBarDarkFont(true)
                .init()
        } else if (PackageUtil.INSTANCE.isHappinsscallshow() || PackageUtil.INSTANCE.isFortunecallshow() || PackageUtil.INSTANCE.isLuckCallShow()) {
            ImmersionBar.with(this)
                .init()
        } else {
            ImmersionBar.with(this)
                .titleBar(mDataBinding.topBar)
                .init()
        }
        // Must come after initVar, because the adapter and mediator read the lateinit lists.
        initTabs()
        initClickListeners()
        // At most one branch runs. Three flavors add a widget fragment into container S, the luck
        // flavor wires extra click listeners instead, and other flavors add nothing.
        if (PackageUtil.INSTANCE.isCoolcallshow()) {
            childFragmentManager
                .beginTransaction()
                .add(R.id.S, TodayHistoryFragment())
                .commit()
        } else if (PackageUtil.INSTANCE.isHappinsscallshow()) {
            childFragmentManager
                .beginTransaction()
                .add(R.id.S, CountdownFragment.newInstance(R.layout.o0))
                .commit()
        } else if (PackageUtil.INSTANCE.isFortunecallshow()) {
            childFragmentManager
                .beginTransaction()
                .add(R.id.S, FestivalFragment.newInstance(R.layout.q0, R.layout.l0))
                .commit()
        } else if (PackageUtil.INSTANCE.isLuckCallShow()) {
            initLuckClickListeners()
        }

    }

    /**
     * Builds the token listener first, then fetches the helper with it, applies the page layout
     * and UI, and finally sets the SDK info.
     */
    private fun initOneKeyLogin() {
        //初始化号码认证sdk相关信息
        val authListener: TokenResultListener = object : TokenResultListener {

            //Token获取失败回调
            override fun onTokenFailed(s: String) {
                // Any token failure sends the user to LoginMobileActivity as the fallback login
                // path.
                val tokenRet = TokenRet.fromJson(s)
                LogUtil.e("获取token失败：" + tokenRet.msg)
               val intent = Intent(requireContext(), LoginMobileActivity::class.java)
               startActivity(intent)
            }

            //Token获取成功回调
            override fun onTokenSuccess(s: String) {
                val tokenRet = TokenRet.fromJson(s)
                // Code 600001 is only logged. Code 600000 is the case that closes the auth page
                // and hands the token to the view model.
                if ("600001" == tokenRet?.code) {
                    LogUtil.e("唤起授权页成功：$s")
                }
                if ("600000" == tokenRet?.code) {
                    LogUtil.e("获取token成功")
                    authHelper?.quitLoginPage()
                    // A null token is replaced by an empty string rather than being skipped.
                    mViewModel.loginWithAccessToken(
                        tokenRet.token ?: ""
                    )
                }
            }
        }
        /**认证初始化**/
        authHelper = PhoneNumberAuthHelper.getInstance(requireContext(), authListener)
        configureAuthViews()
        authHelper?.setAuthSDKInfo("AUTH_SDK_SECRET_PLACEHOLDER") //密钥
    }

    /**
     * Removing both config kinds first keeps repeated calls from stacking duplicate custom views
     * on the auth page.
     */
    private fun configureAuthViews() {
        authHelper?.removeAuthRegisterXmlConfig()
        authHelper?.removeAuthRegisterViewConfig()
        authHelper?.addAuthRegisterXmlConfig(
            AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.t, object : AbstractPnsViewDelegate() {
                    override fun onViewCreated(v: View) {
                        // The o0 image in layout t closes the SDK page and opens the manual mobile
                        // login screen instead.
                        v.findViewById<ImageView>(R.id.o0).setOnClickListener {
                            authHelper?.quitLoginPage()
                            val i = Intent(requireContext(), LoginMobileActivity::class.java)
                            startActivity(i)
                        }
                    }
                })
                .build()
        )

        // Links the service and privacy URLs in pink and leaves the privacy checkbox visible but
        // unchecked. It hides the nav bar, logo, slogan and account switch. The vertical offsets
        // stack the page from top to bottom: number field at 240, login button at 336, privacy
        // text at 410.
        authHelper?.setAuthUIConfig(AuthUIConfig.Builder()
            .setAppPrivacyOne("《服务协议》", getServiceUrl())
            .setAppPrivacyTwo("《隐私条款》", getPolicyUrl())
            .setAppPrivacyColor(
                Color.parseColor("#FFFF5C8A"),
                Color.parseColor("#FFFF5C8A")
            )
            .setPrivacyOffsetY(410)
            .setNavHidden(true)
            .setLogoHidden(true)
            .setSloganHidden(true)
            .setSwitchAccHidden(true)
            .setPrivacyState(false)
            .setCheckboxHidden(false)
            .setCheckBoxHeight(20)
            .setCheckBoxWidth(20)
            .setLogBtnWidth(260)
            .setLogBtnHeight(46)
            .setLogBtnBackgroundPath("btn_pink")
            .setLogBtnOffsetY(336)
            .setLightColor(true)
            .setStatusBarColor(0)
            .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            .setWebNavTextSize(20)
            .setNumberSize(28)
            .setNumberColor(Color.parseColor("#333333"))
            .setNumFieldOffsetY(240)
            .setVendorPrivacyPrefix("《")
            .setVendorPrivacySuffix("》")
            .setPageBackgroundPath("bg_white")
            .create())
    }

    /**
     * 初始化TabLayout和ViewPager2
     */
    private fun initTabs() {
        // Positions 0 and 1 return the same pre-built favorites and current-setting fragments. The
        // adapter never creates new ones.
        mDataBinding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = tabFragments.size
            override fun createFragment(position: Int): Fragment = tabFragments[position]
        }

        // Must attach after the adapter is set. Each tab's text comes from tabTitles at the same
        // position.
        TabLayoutMediator(mDataBinding.tabLayout, mDataBinding.viewPager) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()
    }

    override fun onResume() {
        super.onResume()
        // Consumes the flag set by appFromBackground, so the interstitial shows once per return
        // from the background.
        if (fromBackground) {
            fromBackground = false
            (requireActivity() as MainActivity).startInterstitial()
        }
        updateUserInfo()
    }

    /**
     * Without a bound mobile, the header shows login placeholders, the default avatar and a hidden
     * userInfoItem. With one, it shows the nickname, or the masked mobile if the nickname is
     * empty. The avatar and description are replaced only when non-empty, so an empty descr keeps
     * whatever text was shown before.
     */
    private fun updateUserInfo() {
        if (!LoginManager.isBindMobile()) {
            mDataBinding.userInfoItem.visibility = View.GONE
            mDataBinding.tvNickname.text = "点击登录"
            mDataBinding.tvDescr.text = "写一个性标签来代表你吧..."
            Glide.with(this)
                .load(R.drawable.r)
                .into(mDataBinding.ivAvatar)
            return
        }
        // A null user info leaves the header text untouched but still makes userInfoItem visible.
        val userInfo = LoginManager.getUserInfo()
        userInfo?.let {
            if (it.nickname.isNotEmpty()) {
                mDataBinding.tvNickname.text = it.nickname
            } else {
                mDataBinding.tvNickname.text = CommonUtil.mobileDesensitization(it.mobile)
            }
            if (it.headimgurl.isNotEmpty()) {
                Glide.with(this)
                    .load(it.headimgurl)
                    .into(mDataBinding.ivAvatar)
            }
            if (it.descr.isNotEmpty()) {
                mDataBinding.tvDescr.text = it.descr
            }
        }
        mDataBinding.userInfoItem.visibility = View.VISIBLE
    }

    /**
     * 初始化点击事件
     */
    private fun initClickListeners() {
        // A bound user opens UserInfoActivity. Anyone else first records a "user_login" analytics
        // event and then opens the mobile login screen.
        mDataBinding.clUserInfo.clickDelay {
            if (LoginManager.isBindMobile()) {
                startActivity(Intent(requireActivity(), UserInfoActivity::class.java))
            } else {
                MobclickAgent.onEvent(Utils.getApp(), "user_login")
                startActivity(Intent(requireContext(), LoginMobileActivity::class.java))
            }
        }
        // The dialog helper needs the host activity to be an AdBaseActivity, because
        // showQQSafeDialog casts it.
        mDataBinding.topBar.setOnClickListener {
            showQQSafeDialog(it)
        }

        mDataBinding.historySettingsItem.setOnClickListener {
            openHistorySettings(it)
        }

        mDataBinding.feedbackItem.setOnClickListener {
            openFeedback(it)
        }

        mDataBinding.aboutItem.setOnClickListener {
            openAbout(it)
        }

        mDataBinding.aboutButton.setOnClickListener {
            openAboutFromButton(it)
        }

        mDataBinding.commonProblemItem.setOnClickListener {
            openCommonProblem(it)
        }

        mDataBinding.userInfoItem.setOnClickListener {
            openUserInfo(it)
        }

        mDataBinding.currencyItem.setOnClickListener {
            openCurrencyLib(it)
        }
        mDataBinding.translateItem.setOnClickListener {
            openTranslateLib(it)
        }

        mDataBinding.airRankItem.setOnClickListener {
            openAirRankPage(it)
        }

        mDataBinding.temperatureRankItem.setOnClickListener {
            openTemperatureRankPage(it)
        }

        // These views exist only in some flavor layouts. The nullable findViewById with ?. leaves
        // the missing ones unwired.
        mDataBinding.root.findViewById<LinearLayout?>(R.id.r1)
            ?.clickDelay { TodayGasPriceLibActivity.startActivity(requireContext(),R.layout.m, isDarkFont = true) }
        mDataBinding.root.findViewById<LinearLayout?>(R.id.o1)
            ?.clickDelay { CurrencyLibActivity.startActivity(requireContext(),R.layout.h) }

        mDataBinding.root.findViewById<LinearLayout?>(R.id.q1)
            ?.clickDelay { UnitConvertActivity.startLength(requireContext(),R.layout.H, isDarkFont = true) }
        mDataBinding.root.findViewById<LinearLayout?>(R.id.p1)
            ?.clickDelay { UnitConvertActivity.startTemperature(requireContext(),R.layout.H, isDarkFont = true) }
        mDataBinding.root.findViewById<TextView?>(R.id.R4)
            ?.clickDelay { TranslateLibActivity.startActivity(requireContext(),R.layout.v, isDarkFont = true) }
        mDataBinding.root.findViewById<TextView?>(R.id.Q4)
            ?.clickDelay { IpActivity.startActivity(requireContext(),CheckEnum.PHONE,R.layout.u,true) }
    }

    private fun showQQSafeDialog(it: View) {
        // Throws ClassCastException if the host activity is not an AdBaseActivity.
        DialogHelper.showQQNewSafeDialog(activity as AdBaseActivity<*, *>)
    }

    private fun openHistorySettings(it: View) {
        val intent = Intent(requireContext(), HistorySettingsActivity::class.java)
        startActivity(intent)
    }

    private fun openFeedback(it: View) {
        val intent = Intent(requireContext(), FeedbackActivity::class.java)
        startActivity(intent)
    }

    private fun openAbout(it: View) {
        val intent = Intent(requireContext(), AboutActivity::class.java)
        startActivity(intent)
    }

    /**
     * Goes to the same AboutActivity as openAbout. It is simply bound to a different view.
     */
    private fun openAboutFromButton(it: View) {
        val intent = Intent(requireContext(), AboutActivity::class.java)
        startActivity(intent)
    }

    private fun openCommonProblem(it: View) {
        val intent = Intent(requireContext(), CommonProblemActivity::class.java)
        startActivity(intent)
    }

    private fun openUserInfo(it: View) {
        val intent = Intent(requireActivity(), UserInfoActivity::class.java)
        startActivity(intent)
    }

    private fun openCurrencyLib(it: View) {
        // Unlike the o1 entry, this path passes no layout and only sets a dark font.
        CurrencyLibActivity.startActivity(requireContext(), isDarkFont = true)
    }
    private fun openTranslateLib(it: View) {
        val intent = Intent(requireActivity(), TranslateLibActivity::class.java)
        startActivity(intent)
    }

    private fun openAirRankPage(it: View) {
        val intent = Intent(requireContext(), WebViewActivity::class.java)
        // WebViewActivity reads the page to load from the "url" extra. The air-quality ranking
        // uses source=air.
        intent.putExtra("url", "https://waptianqi.2345.com/h5/rank/index.html?source=air")
        startActivity(intent)
    }

    private fun openTemperatureRankPage(it: View) {
        val intent = Intent(requireContext(), WebViewActivity::class.java)
        // Same ranking page as openAirRankPage, but with source=temperature.
        intent.putExtra("url", "https://waptianqi.2345.com/h5/rank/index.html?source=temperature")
        startActivity(intent)
    }

    /**
     * Returns quietly if the fragment has no view yet. B0 opens LikeAndSetActivity in the default
     * mode and C0 with isMine set to false. j2 and d2 open the service and policy pages in
     * WebViewActivity.
     */
    private fun initLuckClickListeners() {
        val root = view ?: return
        root.findViewById<View>(R.id.B0).clickDelay {
            LikeAndSetActivity.launcher.start(requireContext())
        }
        root.findViewById<View>(R.id.C0).clickDelay {
            LikeAndSetActivity.launcher.start(requireContext(), isMine = false)
        }
        root.findViewById<View>(R.id.j2).clickDelay {
            val intent = Intent(requireContext(), WebViewActivity::class.java)
            intent.putExtra("url", getServiceUrl())
            startActivity(intent)
        }
        root.findViewById<View>(R.id.d2).clickDelay {
            val intent = Intent(requireContext(), WebViewActivity::class.java)
            intent.putExtra("url", getPolicyUrl())
            startActivity(intent)
        }
        root.findViewById<TextView>(R.id.j3).apply {
            // The version line is the app version, the channel and the ad core display tag,
            // separated by spaces.
            text = "版本号${AppInfo.version} ${AppInfo.channel} ${AdCoreInfo.getDisplayTag()}"
        }
    }

    /**
     * Delivered on the main thread because updateUserInfo writes to views and loads through Glide.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSuccessEvent(event: LoginSuccessEvent) {
        updateUserInfo()
    }

    /** A mobile login (1) or a logout (-1) changes the account shown in the header. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogoutEvent(event: LogoutEvent) {
        updateUserInfo()
    }

    /**
     * The listener is cleared before the auth page and loading indicator are closed, so no token
     * callback reaches this destroyed fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        authHelper?.let {
            it.setAuthListener(null)
            it.quitLoginPage()
            it.hideLoginLoading()
        }
    }

    companion object {

        fun newInstance(): MineFragment {
            // Arguments are an empty Bundle. The fragment reads nothing from them.
            val args = Bundle()
            val fragment = MineFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
