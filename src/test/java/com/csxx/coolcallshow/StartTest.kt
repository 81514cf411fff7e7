/*
 * Checks the start-up path under Robolectric: which fragments the main screen's three tabs hold,
 * depending on the backend's advertising flag. It also covers the retry dialog after a failed
 * tourist login, the agreement dialog that channel 004 waits for, and the hot-start splash after
 * coming back from the background. Each test starts a backend only when it needs one, and tearDown
 * closes whatever was started.
 */
package com.csxx.coolcallshow

import android.widget.LinearLayout
import android.widget.TextView
import backend.BackendServer
import com.jallenia.base.manager.AppInfo
import com.jallenia.base.util.MMKVUtil
import com.jallenia.callshow.ui.main.MainActivity
import com.jallenia.callshow.ui.other.ui.AboutFragment
import com.jallenia.callshow.ui.splash.FrontActivity
import com.jallenia.callshow.ui.splash.SplashActivity
import com.jallenia.callshow.ui.tab.home.ui.HomeFragment
import com.jallenia.callshow.ui.tab.mine.ui.MineFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.ClassificationTabFragment

/** The start: splash → tourist login → the main screen with its three tabs. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private var backend: BackendServer? = null

    @Before
    fun setUp() = AppDriver.device()

    @After
    fun tearDown() {
        AppDriver.close(backend)
    }

    private fun tabTitles(main: MainActivity): List<String> {
        val bar = main.mDataBinding.tabLayout
        // Reads the tv_title of each child of the tab bar, in order.
        return (0 until bar.childCount).map { bar.getChildAt(it).findViewById<TextView>(R.id.tv_title).text.toString() }
    }

    @Test
    fun withAdvertisingTheThirdTabIsMine() {
        backend = AppDriver.startBackend(advertising = 1)
        val main = AppDriver.mainScreen()
        assertEquals(listOf("首页", "分类", "我的"), tabTitles(main))
        assertTrue(AppDriver.openTab(main, 0) is HomeFragment)
        assertTrue(AppDriver.openTab(main, 1) is ClassificationTabFragment)
        assertTrue(AppDriver.openTab(main, 2) is MineFragment)
    }

    @Test
    fun withoutAdvertisingTheThirdTabIsAbout() {
        backend = AppDriver.startBackend(advertising = 0)
        val main = AppDriver.mainScreen()
        assertTrue(AppDriver.openTab(main, 2) is AboutFragment)
    }

    @Test
    fun failedTouristLoginOffersARetryThatGoesOn() {
        // Waits for a showing dialog that is not other and has the retry button, then returns it.
        // The identity check tells the second dialog apart from the first.
        fun retryDialog(other: android.app.Dialog?) = AppDriver.waitFor("the retry dialog") {
            ShadowDialog.getLatestDialog()?.let { it !== other && it.isShowing && it.findViewById<TextView>(R.id.tv_visit_login) != null } == true
        }.let { ShadowDialog.getLatestDialog() }
        // No backend is running yet, so the tourist login fails and the retry dialog appears.
        AppDriver.launch(SplashActivity::class.java)
        val first = retryDialog(null)
        first.findViewById<TextView>(R.id.tv_visit_login).performClick() // the backend still down
        val again = retryDialog(first)
        // the toast waits for the next frame; Umeng's first init may toast from its own thread meanwhile
        AppDriver.waitFor("the toast") { ShadowToast.showedToast("当前网络环境欠佳，请重新选择") }
        // With the backend up, the next retry succeeds and the main screen follows.
        backend = AppDriver.startBackend()
        again.findViewById<TextView>(R.id.tv_visit_login).performClick()
        AppDriver.follow(MainActivity::class.java)
    }

    @Test
    fun acceptingTheDeferredAgreementStoresItAndGoesOn() {
        backend = AppDriver.startBackend()
        AppInfo.channel = "004" // the channel whose SDK start waits for the agreement
        AppDriver.launch(SplashActivity::class.java)
        AppDriver.waitFor("the agreement") {
            ShadowDialog.getLatestDialog()?.let { it.isShowing && it.findViewById<android.view.View>(R.id.buAgree) != null } == true
        }
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.buAgree).performClick()
        AppDriver.follow(MainActivity::class.java)
        // The acceptance is stored in MMKV under is_accept_agreement.
        assertEquals(true, MMKVUtil.get("is_accept_agreement", false))
    }

    @Test
    fun backFromTheBackgroundShowsTheHotStartSplash() {
        backend = AppDriver.startBackend()
        AppDriver.mainScreen()
        AppDriver.idle(300)
        // Leaving for the background and returning must bring up FrontActivity, the hot-start
        // splash.
        AppDriver.backgroundAndBack()
        AppDriver.follow(FrontActivity::class.java)
    }
}
