/*
 * Robolectric tests that drive the about tab, the mine tab, the feedback form, the common problems
 * screen and the web page screen against the backend replacement that AppDriver starts. Each test
 * first gets a screen through aboutTab, mineTab or its own startBackend call, which also assigns
 * backend so that tearDown can stop it. The advertising value decides which fragment tab 2 holds,
 * and the casts in the two helpers rely on that. After a click, AppDriver.idle or waitFor runs the
 * main looper, so posted toasts, recorded activity starts and finishing screens exist before the
 * assertions read them.
 */
package com.csxx.coolcallshow

import android.content.Intent
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import backend.BackendServer
import com.jallenia.base.manager.LoginManager
import com.jallenia.base.util.MMKVUtil
import com.jallenia.callshow.ui.login.LoginMobileViewModel
import com.jallenia.callshow.ui.other.ui.AboutActivity
import com.jallenia.callshow.ui.other.ui.AboutFragment
import com.jallenia.callshow.ui.other.ui.CommonProblemActivity
import com.jallenia.callshow.ui.other.ui.FeedbackActivity
import com.jallenia.callshow.ui.other.ui.WebViewActivity
import com.jallenia.callshow.ui.tab.mine.ui.MineFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.LogoutEvent

/** About (tab and screen), feedback, common problems and the web page screen. */
@RunWith(RobolectricTestRunner::class)
class AboutTest {
    /**
     * Every test assigns this before tearDown reads it, through a tab helper or a direct
     * startBackend call; reading it while still unassigned would throw.
     */
    private lateinit var backend: BackendServer
    /**
     * A getter, so each use takes the shadow of the application of the running test rather than
     * one captured when the class was built.
     */
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())
    /**
     * The prefix the page links are expected to carry: the backend replacement listens on
     * AppDriver.PORT on this machine.
     */
    private val host = "http://localhost:${AppDriver.PORT}"

    /**
     * Clears the driver's activity stack and result askers, and sets the media and storage
     * shadows, before anything is launched.
     */
    @Before
    fun setUp() = AppDriver.device()

    @After
    fun tearDown() {
        // Tears down every activity the driver started, top first, then stops the backend and
        // Koin, so the next test starts from nothing.
        AppDriver.close(backend)
    }

    private fun aboutTab(): AboutFragment {
        // With advertising 0, tab 2 of the main screen is expected to be the AboutFragment.
        backend = AppDriver.startBackend(advertising = 0)
        return AppDriver.openTab(AppDriver.mainScreen(), 2) as AboutFragment
    }

    private fun mineTab(): MineFragment {
        // With advertising 1, the same tab index holds the MineFragment instead.
        backend = AppDriver.startBackend(advertising = 1)
        return AppDriver.openTab(AppDriver.mainScreen(), 2) as MineFragment
    }

    @Test
    fun aboutTabShowsTheVersionOpensThePagesAndKeepsThePushSwitch() {
        val about = aboutTab().mDataBinding
        assertEquals("版本号1.3.6 000", about.tvVersion.text.toString())
        about.llPrivacyPolicy.performClick()
        // The click goes through startActivity, which Robolectric only records;
        // nextStartedActivity pops that intent, so the url extra is checked without launching the
        // page.
        assertEquals("$host/page/policy?channel=000", app.nextStartedActivity.getStringExtra("url"))
        about.llUserAgreement.performClick()
        assertEquals("$host/page/service?channel=000", app.nextStartedActivity.getStringExtra("url"))
        about.switchPush.performClick()
        // The toast is posted to the main looper, so it exists only after the looper has run.
        AppDriver.idle(100)
        assertEquals("开启成功", ShadowToast.getTextOfLatestToast())
        // A freshly created AboutActivity reads the switch back, which shows the choice was stored
        // and not only held in the fragment's view.
        val again = AppDriver.launch(AboutActivity::class.java).get()
        assertTrue(again.mDataBinding.switchPush.isChecked)
    }

    /**
     * Collects the codes of every LogoutEvent posted on the default EventBus while an instance is
     * registered.
     */
    class Events {
        val got = mutableListOf<Int>()

        @Subscribe
        fun on(event: LogoutEvent) {
            got += event.code
        }
    }

    @Test
    fun aboutLogoutShowsOnlyForABoundUserAndLeavesATourist() {
        val mine = mineTab()
        mine.mDataBinding.aboutItem.performClick()
        // follow waits for the recorded start of AboutActivity and launches it on the driver's
        // stack.
        val tourist = AppDriver.follow(AboutActivity::class.java).get() as AboutActivity
        assertEquals(View.GONE, tourist.mDataBinding.llLogout.visibility)
        // Logs in through the view model directly: sendMobileCode makes the backend log a code,
        // and smsCode reads the last one logged for this number from captured stdout.
        val login = LoginMobileViewModel()
        login.sendMobileCode("13800000001")
        AppDriver.waitFor("the code") { login.sendCodeResult.value == true }
        login.loginByMobile("13800000001", AppDriver.smsCode("13800000001"))
        AppDriver.waitFor("login") { LoginManager.isBindMobile() }
        // A new AboutActivity is created after login, so the bound state is read when the screen
        // is built.
        val bound = AppDriver.launch(AboutActivity::class.java).get()
        assertEquals(View.VISIBLE, bound.mDataBinding.llLogout.visibility)
        // Registered before the click so the event cannot be posted before anyone listens, and
        // unregistered right after.
        val events = Events().also { EventBus.getDefault().register(it) }
        bound.mDataBinding.llLogout.performClick()
        AppDriver.waitFor("logout") { bound.isFinishing }
        EventBus.getDefault().unregister(events)
        // Exactly one event with code -1; the user is still logged in but no longer bound to a
        // mobile number.
        assertEquals(listOf(-1), events.got)
        assertTrue(LoginManager.isLogin())
        assertFalse(LoginManager.isBindMobile())
    }

    @Test
    fun feedbackCountsRefusesWhatIsMissingAndIsKept() {
        aboutTab().mDataBinding.llFeedback.performClick()
        val screen = AppDriver.follow(FeedbackActivity::class.java).get() as FeedbackActivity
        val form = screen.mDataBinding
        assertFalse(form.btnSubmit.isEnabled)
        // callOnClick runs the listener directly, so the empty-content check runs even while the
        // button is disabled.
        form.btnSubmit.callOnClick()
        AppDriver.idle(100)
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast())
        form.etContent.setText("视频加载慢")
        // The counter shows characters typed out of 500: the five characters give 5/500.
        assertEquals("5/500", form.tvCount.text.toString())
        assertTrue(form.btnSubmit.isEnabled)
        form.btnSubmit.performClick()
        AppDriver.idle(100)
        assertEquals("请输入联系方式", ShadowToast.getTextOfLatestToast())
        form.etPhone.setText("13800000002")
        form.btnSubmit.performClick()
        // The screen finishing is the sign of success; the toast can come later, so it is awaited
        // separately.
        AppDriver.waitFor("sent") { screen.isFinishing }
        AppDriver.waitFor("the toast") { ShadowToast.showedToast("提交成功") }
        // backend.feedback holds one entry per submission; single() requires exactly one, and its
        // first two items are the content and the contact.
        assertEquals(listOf("视频加载慢", "13800000002"), backend.feedback.single().take(2))
    }

    @Test
    fun commonProblemsHasItsThreeTabs() {
        mineTab().mDataBinding.commonProblemItem.performClick()
        val screen = AppDriver.follow(CommonProblemActivity::class.java).get() as CommonProblemActivity
        val tabs = screen.mDataBinding.tabLayout
        // Titles are read in tab order 0 to tabCount - 1; getTabAt returns null only outside that
        // range.
        assertEquals(listOf("来电秀", "壁纸", "铃声"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
    }

    @Test
    fun webPageLoadsItsUrlShowsTheTitleAndHandsOtherLinksToTheSystem() {
        // No tab is opened here, so the default advertising value is used.
        backend = AppDriver.startBackend()
        val url = "$host/page/policy?channel=000"
        val screen = AppDriver.launch(WebViewActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), WebViewActivity::class.java).putExtra("url", url)).get()
        // The WebView has no id of its own; it is the first child added to the ll_adpage
        // container.
        val web = screen.findViewById<LinearLayout>(R.id.ll_adpage).getChildAt(0) as WebView
        val shadow = shadowOf(web)
        assertEquals(url, shadow.lastLoadedUrl)
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.settings.mixedContentMode)
        val title = screen.findViewById<TextView>(R.id.tv_sgad_title)
        shadow.webChromeClient.onReceivedTitle(web, "隐私政策") // the page's <title>, as the engine reports it
        assertEquals("隐私政策", title.text.toString())
        // A reported title equal to the URL itself clears the title view instead of showing the
        // address.
        shadow.webChromeClient.onReceivedTitle(web, url)
        assertEquals("", title.text.toString())
        // false lets the WebView load an http link itself; a tel: link returns true and is handed
        // to the system as a started activity carrying that data.
        assertFalse(shadow.webViewClient.shouldOverrideUrlLoading(web, "$host/"))
        assertTrue(shadow.webViewClient.shouldOverrideUrlLoading(web, "tel:10086"))
        assertEquals("tel:10086", app.nextStartedActivity.dataString)
        screen.findViewById<View>(R.id.iv_web_close).performClick()
        assertTrue(screen.isFinishing)
        // The close click only finishes the activity; the driver's settle step destroys it, and
        // then the WebView is destroyed and detached from its parent.
        AppDriver.waitFor("the page destroyed") { shadow.wasDestroyCalled() && web.parent == null }
    }
}
