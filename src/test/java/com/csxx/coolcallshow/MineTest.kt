/*
 * Drives the Mine tab end to end under Robolectric against a local backend replacement. It covers
 * SMS login, profile edits, avatar upload, logout and account deletion, the favourites and
 * current-settings pages, the history screen and the top bar's dialog. Tests act through real
 * clicks, then read back views, toasts, dialogs, the login manager and the show repository. setUp
 * registers the class on the default EventBus so onLogout can collect logout codes, and it empties
 * the show repository; tearDown unregisters and closes the backend. Helpers build on each other:
 * login taps the header, follows to the login screen, takes the SMS code from the backend log and
 * waits for that screen to close.
 */
package com.csxx.coolcallshow

import android.Manifest
import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import backend.BackendServer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.jallenia.base.data.bean.VideoBean
import com.jallenia.base.data.model.CurrentSettings
import com.jallenia.base.data.net.getApi
import com.jallenia.base.manager.LoginManager
import com.jallenia.callshow.service.VideoWallpaperService
import com.jallenia.callshow.ui.func.dao.ShowRepository
import com.jallenia.callshow.ui.func.viewmodel.FuncViewModel
import com.jallenia.callshow.ui.login.LoginMobileActivity
import com.jallenia.callshow.ui.tab.mine.adapter.HistorySettingAdapter
import com.jallenia.callshow.ui.tab.mine.ui.CurrentSettingFragment
import com.jallenia.callshow.ui.tab.mine.ui.EditDescActivity
import com.jallenia.callshow.ui.tab.mine.ui.EditNicknameActivity
import com.jallenia.callshow.ui.tab.mine.ui.HistorySettingsActivity
import com.jallenia.callshow.ui.tab.mine.ui.MineFragment
import com.jallenia.callshow.ui.tab.mine.ui.RemoveSettingsActivity
import com.jallenia.callshow.ui.tab.mine.ui.UserInfoActivity
import com.jallenia.callshow.ui.video.ui.TikTokActivity
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWallpaperManager
import unnamed.LogoutEvent
import java.io.File
import java.net.URL

/** The Mine tab — header, SMS login, profile, logout/deletion, favourites, current settings, history. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp") // a phone tall enough for the tab's pages below its header
class MineTest {
    /**
     * Set by mine() or by a test's own startBackend call and passed to AppDriver.close in
     * tearDown; it stays null in a test that never starts a backend.
     */
    private var backend: BackendServer? = null
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Codes of the LogoutEvents received during the test, in arrival order. Tests expect [1] after
     * a login, and [1, -1] after a logout or an account deletion.
     */
    private val logouts = mutableListOf<Int>()
    /**
     * The two header texts of a visitor who is not logged in, compared against after logout and
     * after deletion.
     */
    private val tourist = listOf("点击登录", "写一个性标签来代表你吧...")

    /**
     * With EventBus's default posting thread mode this runs on the poster's thread, so codes are
     * appended in posting order.
     */
    @Subscribe
    fun onLogout(e: LogoutEvent) { logouts += e.code }

    @Before
    fun setUp() {
        AppDriver.device()
        EventBus.getDefault().register(this)
        // Current shows of types 1 to 3 are merged with all history records before anything is
        // deleted, so a video that is both current and in history is deleted once for each record.
        runBlocking { // no records left from another test
            (1..3).flatMap { ShowRepository.queryCurrentShowByType(it) }.plus(ShowRepository.queryHistorySettings())
                .forEach { ShowRepository.deleteShow(it.videoId) }
        }
    }

    @After
    fun tearDown() {
        // Unregistering keeps this instance from receiving events posted during later tests.
        EventBus.getDefault().unregister(this)
        AppDriver.close(backend)
    }

    /** The Mine tab, from the app's start. */
    private fun mine(): MineFragment {
        // advertising = 1 makes the third tab the Mine tab, as StartTest checks; with 0 that tab
        // is the About page.
        backend = AppDriver.startBackend(advertising = 1)
        // Index 2 is the third tab; the 300 ms idle lets the tab's first load settle before a test
        // reads the header.
        return (AppDriver.openTab(AppDriver.mainScreen(), 2) as MineFragment).also { AppDriver.idle(300) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> open(cls: Class<T>): T = AppDriver.follow(cls).get() as T
    private fun texts(v: View) = AppDriver.visibleTexts(v)
    private fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()
    /**
     * The !! fails the test at once if the preceding tap showed no dialog.
     */
    private fun dialog() = ShadowDialog.getLatestDialog()!!
    private fun header(mine: MineFragment) = texts(mine.mDataBinding.clUserInfo)

    /** The code the backend replacement "sends" (writes to its log) on the send tap. */
    private fun smsCode(screen: LoginMobileActivity, mobile: String): String {
        // Group 1 captures the digits the backend logs for this exact mobile number, so codes
        // logged for other numbers never match.
        val re = Regex("\\[backend] SMS code for $mobile: (\\d+)")
        // backendLog gets the match as its condition and the send tap as its action, and the code
        // is taken from the log text it returns; the !! fails the test if that text has no match.
        return re.find(AppDriver.backendLog({ re.containsMatchIn(it) }) { screen.mDataBinding.tvSend.performClick() })!!.groupValues[1]
    }

    /** A tap on the header (as a user taps: not within half a second of the last tap). */
    private fun tapHeader(mine: MineFragment) {
        // 600 ms clears the half-second window with some margin, so back-to-back helper calls such
        // as login followed by profile are not swallowed as repeat taps.
        AppDriver.idle(600)
        mine.mDataBinding.clUserInfo.performClick()
    }

    /** Header → SMS login with [mobile] → back on the tab. */
    private fun login(mine: MineFragment, mobile: String) {
        tapHeader(mine)
        val screen = open(LoginMobileActivity::class.java)
        screen.mDataBinding.etPhone.setText(mobile)
        // The phone number is typed before smsCode runs, because smsCode's send tap sends for
        // whatever etPhone holds at that moment.
        screen.mDataBinding.etCode.setText(smsCode(screen, mobile))
        screen.mDataBinding.btnLogin.performClick()
        // The login screen finishes itself on success, so its destruction marks the end of the
        // login.
        AppDriver.waitFor("login") { screen.isDestroyed }
    }

    /**
     * Only valid for a logged-in account: a tourist's header opens the login screen instead, which
     * login relies on.
     */
    private fun profile(mine: MineFragment): UserInfoActivity = tapHeader(mine).let { open(UserInfoActivity::class.java) }

    @Test
    fun headerAndFavouritesFollowLoginAndLogout() {
        val mine = mine()
        assertEquals(tourist, header(mine))
        login(mine, "13800138000")
        // Once logged in, the header shows the account's nickname, the default tag line and the
        // edit label.
        assertEquals(listOf(LoginManager.getUserInfo()!!.nickname, "写一个性标签来代表你吧...", "编辑资料"), header(mine))
        // The like goes straight through the API as the logged-in account, without using the UI.
        runBlocking { getApi().likeVideo(hashMapOf("id" to "200003")) }
        // The adapter of page 0 is kept so that the same instance can be watched across the logout
        // and the next login.
        val likes = page<VideoBean>(mine, 0).third
        val profile = profile(mine) // a bound account's header opens the profile
        profile.mDataBinding.tvLogout.performClick()
        // Logout must both close the profile and empty the favourites list, so both are awaited in
        // one condition.
        AppDriver.waitFor("logout") { profile.isDestroyed && likes.data.isEmpty() }
        assertEquals(tourist, header(mine))
        // Code 1 came with the login and -1 with the logout, and no other events arrived.
        assertEquals(listOf(1, -1), logouts)
        login(mine, "13800138000")
        // After logging back in with the same number, the like made earlier is listed again for
        // that account.
        AppDriver.waitFor("the account's likes") { likes.data.map { it.id } == listOf("200003") }
    }

    @Test
    fun smsLoginRefusesBadInputAndCountsDown() {
        val mine = mine()
        tapHeader(mine)
        val screen = open(LoginMobileActivity::class.java)
        val b = screen.mDataBinding
        // Ten digits, one short of a full number, so sending is refused with a toast and the
        // button keeps its label.
        b.etPhone.setText("1380013800")
        b.tvSend.performClick()
        AppDriver.idle(300)
        assertEquals("请填写正确的手机号", toast())
        assertEquals("获取验证码", b.tvSend.text.toString())
        b.etPhone.setText("13800138000")
        val code = smsCode(screen, "13800138000")
        AppDriver.waitFor("send result") { toast() == "发送验证码成功" }
        // Reaching the 58s label shows that the counter started from the successful send and is
        // ticking down.
        AppDriver.waitFor("countdown") { b.tvSend.text.toString() == "58s后重新获取" }
        // The condition {true} collects the log around both taps; a log with no "api " line shows
        // that neither tap reached the backend.
        val log = AppDriver.backendLog({ true }) {
            b.tvSend.performClick() // ignored while counting down
            b.btnLogin.performClick() // no code typed: nothing is sent
            AppDriver.idle(600)
        }
        assertFalse(log, log.contains("api "))
        // The wrong code can never equal the real one: 0001 is used when the real code is 0000,
        // and 0000 otherwise.
        b.etCode.setText(if (code == "0000") "0001" else "0000")
        b.btnLogin.performClick()
        AppDriver.waitFor("refusal") { toast() == "请输入正确的验证码" }
        b.etCode.setText(code)
        b.btnLogin.performClick()
        AppDriver.waitFor("login") { screen.isDestroyed }
        AppDriver.waitFor("the toast") { ShadowToast.showedToast("绑定手机成功") }
        assertEquals("13800138000", LoginManager.getUserInfo()!!.mobile)
        // Only the login's event is present; the refused attempts posted nothing.
        assertEquals(listOf(1), logouts)
    }

    @Test
    fun profileEditsAreSavedAndShown() {
        val mine = mine()
        login(mine, "13800138001")
        val profile = profile(mine)
        val p = profile.mDataBinding
        p.llName.performClick()
        val nick = open(EditNicknameActivity::class.java)
        // An empty nickname is refused with a toast, and the editor stays open for the next try.
        nick.mDataBinding.etNickname.setText("")
        nick.mDataBinding.btnSave.performClick()
        AppDriver.idle(300)
        assertEquals("请输入昵称", toast())
        nick.mDataBinding.etNickname.setText("小明")
        nick.mDataBinding.btnSave.performClick()
        AppDriver.waitFor("nickname saved") { nick.isDestroyed }
        assertEquals("小明", p.tvName.text.toString())

        p.llDesc.performClick()
        var desc = open(EditDescActivity::class.java)
        // The counter shows the typed length over a limit of 50; the later 爱看风景视频 has 6
        // characters, so it reads 6/50.
        assertEquals("0/50", desc.mDataBinding.tvCount.text.toString())
        desc.mDataBinding.btnSubmit.performClick()
        AppDriver.idle(300)
        assertEquals("请输入简介", toast())
        desc.mDataBinding.etContent.setText("爱看风景视频")
        assertEquals("6/50", desc.mDataBinding.tvCount.text.toString())
        desc.mDataBinding.btnSubmit.performClick()
        AppDriver.waitFor("description saved") { desc.isDestroyed }
        assertEquals("爱看风景视频", p.tvDesc.text.toString())
        p.llDesc.performClick()
        desc = open(EditDescActivity::class.java) // opens on the saved text, counted
        assertEquals("6/50", desc.mDataBinding.tvCount.text.toString())
        desc.findViewById<View>(R.id.iv_back).performClick()

        p.llSex.performClick()
        dialog().findViewById<View>(R.id.tv_man).performClick()
        // Each choice appears in the label once it is saved; the second choice, 女, is the one that
        // gender 2 reflects at the end.
        AppDriver.waitFor("sex saved") { p.tvSex.text.toString() == "男" }
        p.llSex.performClick()
        dialog().findViewById<View>(R.id.tv_girl).performClick()
        AppDriver.waitFor("sex saved") { p.tvSex.text.toString() == "女" }

        val content = profile.findViewById<ViewGroup>(android.R.id.content)
        // Walks the view tree depth-first in child order and collects every NumberPicker. The zip
        // below relies on this order yielding the year, month and day wheels in that sequence.
        fun wheels(v: View = content): List<NumberPicker> =
            if (v is NumberPicker) listOf(v) else if (v is ViewGroup) (0 until v.childCount).flatMap { wheels(v.getChildAt(it)) } else listOf()
        p.llBirthday.performClick()
        // zip stops at the shorter list, so any extra wheels beyond three are left as they are.
        wheels().zip(listOf(1990, 5, 3)).forEach { (w, v) -> w.value = v }
        content.findViewById<View>(R.id.tv_confirm).performClick()
        AppDriver.waitFor("birthday saved") { p.tvBirthday.text.toString() == "1990-05-03" }
        // Once confirmed, no pickers are left under the content view, so the picker was removed.
        assertTrue(wheels().isEmpty())
        p.llBirthday.performClick() // the picker opens on the saved birthday
        assertEquals(listOf(1990, 5, 3), wheels().map { it.value })

        profile.findViewById<View>(R.id.iv_back).performClick()
        AppDriver.waitFor("back on the tab") { profile.isDestroyed }
        assertEquals(listOf("小明", "爱看风景视频", "编辑资料"), header(mine))
        // Gender 2 matches the last sex chosen, and the birthday is stored in the same form the
        // label shows.
        LoginManager.getUserInfo()!!.let { assertEquals(2, it.gender); assertEquals("1990-05-03", it.birthday) }
    }

    @Test
    fun avatarIsUploadedSavedAndShown() {
        val mine = mine()
        login(mine, "13800138003")
        val profile = profile(mine)
        // Granted before the tap, so the app reaches the picker without asking for the permission.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The host's part: the user picks an image in the system's picker, first as a file, then
        // from a files app whose provider gives the bytes but no file path.
        Robolectric.setupContentProvider(PickedFiles::class.java, "picked.files")
        // Two rounds: cover1.png is passed as a file URI, and cover2.png as a content URI served
        // by PickedFiles, which exposes only a display name and a byte stream.
        for ((cover, picked) in listOf("cover1.png" to Uri::fromFile, "cover2.png" to { f: File -> Uri.parse("content://picked.files/${f.name}") })) {
            profile.mDataBinding.ivUserHead.performClick()
            var pick: Intent? = null
            // nextStartedActivityForResult consumes each intent it returns, so earlier intents are
            // dropped until the GET_CONTENT one appears.
            AppDriver.waitFor("the image picker") {
                pick = shadowOf(profile).nextStartedActivityForResult?.intent
                pick?.action == Intent.ACTION_GET_CONTENT
            }
            val image = File(app.cacheDir, cover)
            // The backend's sample image is copied into cacheDir, overwriting the file left by a
            // previous round.
            BackendServer.defaultDataDir().resolve("media/$cover").toFile().copyTo(image, true)
            // The previous url is noted so that the wait below detects a change in the second
            // round as well, when a url already exists.
            val before = LoginManager.getUserInfo()!!.headimgurl
            // The picker's result is delivered to the profile screen with the picked URI as its
            // data, as the system would deliver it after a choice.
            shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, Intent().setData(picked(image)))
            // The upload and save run through the backend, so this wait allows up to 30 seconds.
            AppDriver.waitFor("avatar saved", 30_000) { LoginManager.getUserInfo()!!.headimgurl != before }
            val url = LoginManager.getUserInfo()!!.headimgurl
            // The saved url must point at the local backend's callShow path on AppDriver.PORT.
            assertTrue(url, url.startsWith("http://localhost:${AppDriver.PORT}/callShow/"))
            assertTrue(image.readBytes().contentEquals(URL(url).readBytes())) // stored by the OSS endpoint
            AppDriver.waitFor("avatar shown") { profile.mDataBinding.ivUserHead.drawable != null }
        }
    }

    class PickedFiles : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf(uri.lastPathSegment)) }
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(File(context!!.cacheDir, uri.lastPathSegment!!), ParcelFileDescriptor.MODE_READ_ONLY)
        override fun getType(uri: Uri) = "image/png"
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Test
    fun accountDeletionGoesBackToATourist() {
        val mine = mine()
        login(mine, "13800138004")
        val profile = profile(mine)
        // A nickname is set first so that the account created after the deletion can be told apart
        // by its nickname.
        profile.mDataBinding.llName.performClick()
        val nick = open(EditNicknameActivity::class.java)
        nick.mDataBinding.etNickname.setText("小红")
        nick.mDataBinding.btnSave.performClick()
        AppDriver.waitFor("nickname saved") { nick.isDestroyed }
        profile.mDataBinding.tvWriteOff.performClick()
        assertEquals("注销账号将清除所有账户数据，确认注销吗？", dialog().findViewById<TextView>(R.id.tv_content).text.toString())
        dialog().findViewById<View>(R.id.tv_confirm).performClick()
        AppDriver.waitFor("account deleted") { profile.isDestroyed }
        // Deletion posts the same pair of codes as a logout: 1 from the login, then -1.
        assertEquals(listOf(1, -1), logouts)
        assertEquals(tourist, header(mine))
        login(mine, "13800138004") // the number is free again: a new account
        assertTrue(LoginManager.getUserInfo()!!.nickname != "小红")
    }

    /** Page [i] of the tab's pager (0 favourites, 1 current settings), its grid and its adapter. */
    private fun <T> page(mine: MineFragment, i: Int): Triple<Fragment, RecyclerView, BaseQuickAdapter<T, *>> {
        // Selecting the tab moves the pager to page i, which creates its fragment if needed.
        mine.mDataBinding.tabLayout.getTabAt(i)!!.select()
        var f: Fragment? = null
        // Each page fragment is looked up by tag f plus its index; being resumed marks it as the
        // page on screen.
        AppDriver.waitFor("mine page $i") { f = mine.childFragmentManager.findFragmentByTag("f$i"); f?.isResumed == true }
        val grid = f!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Unchecked: the caller states the adapter's item type through T.
        @Suppress("UNCHECKED_CAST") return Triple(f!!, grid, grid.adapter as BaseQuickAdapter<T, *>)
    }

    @Test
    fun favouritesArePagedOpenTheVideoAndFollowLikes() {
        backend = AppDriver.startBackend(advertising = 1)
        val main = AppDriver.mainScreen()
        // Likes 200001 through 200011 in order; %02d pads the number, so 1 gives 200001 and 11
        // gives 200011.
        runBlocking { (1..11).forEach { getApi().likeVideo(hashMapOf("id" to "2000%02d".format(it))) } }
        val (_, grid, adapter) = page<VideoBean>(AppDriver.openTab(main, 2) as MineFragment, 0)
        // The first page holds ten items, the newest like first.
        AppDriver.waitFor("page 1") { adapter.data.size == 10 }
        assertEquals("200011", adapter.data[0].id) // newest like first
        grid.scrollToPosition(adapter.itemCount - 1)
        // Scrolling to the last row triggers load-more, and the second page brings the eleventh
        // item.
        AppDriver.waitFor("page 2") { adapter.data.size == 11 }
        grid.scrollToPosition(adapter.itemCount - 1)
        // Scrolling to the end again asks for one more page; with no likes left, the module
        // reports End.
        AppDriver.waitFor("the end") { adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End }

        grid.scrollToPosition(0)
        AppDriver.idle(200)
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The intent is only peeked, so open() can still follow it; businessType 5 is what a
        // favourites tap passes.
        assertEquals(5, shadowOf(app).peekNextStartedActivity().getIntExtra("businessType", 0))
        val video = open(TikTokActivity::class.java)
        val pager = video.findViewById<ViewPager2>(R.id.view_pager)
        var shown: View? = null
        AppDriver.waitFor("the video") { shown = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)?.itemView; shown != null }
        shown!!.findViewById<View>(R.id.btn_like).performClick() // unlike
        AppDriver.idle(300)
        video.findViewById<View>(R.id.back).performClick()
        // On return the list reloads page 1: with 200011 unliked, ten items remain and 200010 is
        // newest.
        AppDriver.waitFor("list reloaded") { adapter.data.size == 10 && adapter.data[0].id == "200010" }
    }

    /** Backend video [id] set as call show (or live wallpaper) by the video screen's own job. */
    private fun set(id: String, wallpaper: Boolean = false) {
        // Looks the video up in page 1 of the recommendations; first throws if the id is not
        // there.
        val video = runBlocking { getApi().getRecommendVideos(hashMapOf("page" to "1")) }.data!!.first { it.id == id }
        val cached = File(app.cacheDir, "$id.mp4")
        // A clip is placed at cacheDir/<id>.mp4 and handed to the job as the cached path.
        BackendServer.defaultDataDir().resolve("media/clip1.mp4").toFile().copyTo(cached, true)
        var done: Boolean? = null
        // The callback reports the job's result; null means it has not finished yet.
        if (wallpaper) FuncViewModel().setLiveWallpaper(video, cached.path) { done = it }
        else FuncViewModel().setCallShowVideo(video, cached.path) { done = it }
        AppDriver.waitFor("set $id") { done != null }
        // The job must report true, not merely finish.
        assertEquals(true, done)
    }

    /** Taps the only current setting and turns it off in the screen it opens. */
    private fun turnOff(grid: RecyclerView, tip: String) {
        AppDriver.row(grid, 0).performClick()
        val screen = open(RemoveSettingsActivity::class.java)
        // The remove screen opens with the setting's video already playing.
        assertTrue(screen.mDataBinding.videoView.isPlaying)
        screen.mDataBinding.tvRemove.performClick()
        // Call shows and wallpapers use different tip texts, which the caller passes in.
        assertEquals(tip, dialog().findViewById<TextView>(R.id.tv_tip).text.toString())
        dialog().findViewById<View>(R.id.tv_confirm).performClick()
        AppDriver.waitFor("turned off") { screen.isDestroyed }
        AppDriver.waitFor("the toast") { ShadowToast.showedToast("已关闭") }
    }

    /** The host's part: the system's wallpaper service, which forgets the wallpaper on a clear (Robolectric has none). */
    @Implements(WallpaperManager::class)
    class ClearingWallpaperManager : ShadowWallpaperManager() {
        /**
         * Resets the shadow's state on a clear, so wallpaperInfo reads null afterwards, as the
         * test asserts.
         */
        @Implementation
        protected fun clearWallpaper(which: Int, userId: Int) = ShadowWallpaperManager.reset()
    }

    @Test
    @Config(shadows = [ClearingWallpaperManager::class])
    fun currentSettingsAreListedAndTurnedOff() {
        backend = AppDriver.startBackend(advertising = 1)
        val main = AppDriver.mainScreen()
        set("200002")
        set("200004", wallpaper = true)
        // Page 1 lists the current settings; its first inner tab holds call shows, so only 200002
        // is listed at first.
        val (f, grid, adapter) = page<CurrentSettings>(AppDriver.openTab(main, 2) as MineFragment, 1)
        AppDriver.waitFor("the call show") { adapter.data.size == 1 }
        assertEquals("200002", adapter.data[0].videoId)
        // The idle lets the grid lay out its row before its texts are read.
        AppDriver.idle(200)
        assertEquals(listOf("我的来电秀"), texts(grid))
        turnOff(grid, "关闭后您的手机来电时将不再显示该来电秀了，确定关闭吗？")
        assertTrue(runBlocking { ShowRepository.queryCurrentShowByType(1) }.isEmpty()) // what a call shows
        AppDriver.waitFor("list empty") { adapter.data.isEmpty() }

        val tabs = (f as CurrentSettingFragment).mDataBinding
        tabs.secondText.performClick()
        AppDriver.idle(500)
        assertTrue(adapter.data.isEmpty()) // not listed while another wallpaper runs
        // The host's part: the user picks the app's live wallpaper in the system's chooser.
        shadowOf(app).grantPermissions("android.permission.SET_WALLPAPER_COMPONENT")
        // setWallpaperComponent needs SET_WALLPAPER_COMPONENT, which is granted on the line above.
        WallpaperManager.getInstance(app).setWallpaperComponent(ComponentName(app, VideoWallpaperService::class.java))
        // Switching to the first tab and back makes the wallpaper tab load again, now with the
        // app's service set as the live wallpaper.
        tabs.firstText.performClick()
        AppDriver.idle(500)
        tabs.secondText.performClick()
        AppDriver.waitFor("the wallpaper") { adapter.data.size == 1 }
        assertEquals("我的壁纸", adapter.data[0].title)
        turnOff(grid, "关闭后您的手机将不再显示该壁纸了，确定关闭吗？")
        // Turning the wallpaper off clears it, which the clearing shadow turns into a null
        // wallpaperInfo.
        assertEquals(null, WallpaperManager.getInstance(app).wallpaperInfo)
        AppDriver.waitFor("list empty") { adapter.data.isEmpty() }
    }

    @Test
    fun historyNewestFirstEditDeleteAndOpen() {
        backend = AppDriver.startBackend(advertising = 1)
        val main = AppDriver.mainScreen()
        // 200001 is set twice and 200003 last. The list shows each video once and leaves out the
        // current one, so 200001, from the third set, comes before 200002.
        listOf("200001", "200002", "200001", "200003").forEach { set(it) } // 200003 is current
        (AppDriver.openTab(main, 2) as MineFragment).mDataBinding.historySettingsItem.performClick()
        val screen = open(HistorySettingsActivity::class.java)
        val list = screen.mDataBinding.rvVideos
        val adapter = list.adapter as HistorySettingAdapter
        AppDriver.waitFor("history") { adapter.data.isNotEmpty() }
        assertEquals(listOf("200001", "200002"), adapter.data.map { it.id }) // newest first, once each
        val item = { i: Int -> AppDriver.row(list, i) }

        item(1).performClick()
        val video = shadowOf(app).nextStartedActivity
        assertEquals(TikTokActivity::class.java.name, video.component!!.className)
        // The tapped row passes businessType 6 and its own index, 1, to the video screen.
        assertEquals(listOf(6, 1), listOf(video.getIntExtra("businessType", 0), video.getIntExtra("videoIndex", -1)))

        val edit = screen.findViewById<TextView>(R.id.tv_right)
        // Edit mode changes the right-hand label to 取消 and shows each row's selection mark.
        edit.performClick()
        assertEquals("取消", edit.text.toString())
        AppDriver.idle(200)
        assertEquals(View.VISIBLE, item(0).findViewById<View>(R.id.i).visibility)
        item(0).performClick()
        // The delete button counts the selected rows; one is selected here.
        assertEquals("删除 1", screen.mDataBinding.tvDel.text.toString())
        screen.mDataBinding.tvDel.performClick()
        AppDriver.waitFor("deleted") { toast() == "删除完成" }
        assertEquals(listOf("200002"), adapter.data.map { it.id })
        // Deleting ends edit mode, so the label goes back to 编辑.
        assertEquals("编辑", edit.text.toString())
        // The deletion reaches the repository as well as the list.
        assertEquals(listOf("200002"), runBlocking { ShowRepository.queryHistorySettings() }.map { it.videoId })
    }

    @Test
    fun topBarOpensTheSafetyDialogThatCloses() {
        mine().mDataBinding.topBar.performClick()
        val d = dialog()
        // The idle lets the dialog lay out before its texts are read.
        AppDriver.idle(200)
        assertTrue(texts(d.window!!.decorView).contains("安全提醒"))
        d.findViewById<View>(R.id.iv_close).performClick()
        // The close icon dismisses the dialog rather than leaving it open behind another screen.
        assertFalse(d.isShowing)
    }
}
