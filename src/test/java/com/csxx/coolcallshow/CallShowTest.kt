/*
 * Robolectric tests that take the feed's first video through the call show, ringtone and live
 * wallpaper flows, the permission wizard and the contacts picker, and show the call overlay on
 * incoming calls. setUp resets the device shadows, registers a contacts provider, resets AdUtil's
 * reward state and empties ShowRepository, since stored shows survive from one test to the next.
 * Most tests grant everything, reach the first video through feed(), which also waits for its
 * preload file, then tap a page button and either follow the recorded activity starts or read the
 * dialogs. Results are checked in ShowRepository (alive for current shows of a type, history for
 * earlier ones), in the result dialogs through tips, and in the overlay views the window manager
 * shadow holds.
 */
package com.csxx.coolcallshow

import android.Manifest.permission.*
import android.app.*
import android.content.*
import android.database.MatrixCursor
import android.media.MediaFormat
import android.media.RingtoneManager
import android.net.Uri
import android.os.Environment
import android.os.Process
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.Settings
import android.telephony.TelephonyManager
import android.view.*
import android.widget.*
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import backend.BackendServer
import com.jallenia.base.ad.util.AdUtil
import com.jallenia.base.data.bean.VideoBean
import com.jallenia.base.data.model.ShowEntity
import com.jallenia.callshow.service.*
import com.jallenia.callshow.ui.func.adapter.ContactsAdapter
import com.jallenia.callshow.ui.func.dao.ShowRepository
import com.jallenia.callshow.ui.func.ui.*
import com.jallenia.callshow.ui.video.ui.TikTokFragment
import com.jallenia.callshow.util.cache.PreloadManager
import kotlinx.coroutines.runBlocking
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.*
import org.robolectric.shadows.util.DataSource
import unnamed.VideoListAdapter
import xyz.doikki.videoplayer.player.BaseVideoView
import java.io.File

/** A feed video as call show, ringtone or live wallpaper; the call show on an incoming call. */
@RunWith(RobolectricTestRunner::class)
class CallShowTest {
    /**
     * Nullable because AppDriver.close accepts null; the tests shown all start a backend through
     * feed() or directly.
     */
    private var backend: BackendServer? = null
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Only runtime permissions; overlay drawing and notification access are not granted this way,
     * so grantAll sets them separately.
     */
    private val runtime = arrayOf(CALL_PHONE, READ_PHONE_STATE, READ_CALL_LOG, READ_CONTACTS, WRITE_EXTERNAL_STORAGE,
        SET_WALLPAPER, ANSWER_PHONE_CALLS)

    /** The host's part: the phone's contacts. */
    class PhoneContacts : ContentProvider() {
        override fun onCreate() = true
        // Every query gets the same two rows whatever the uri, selection or order; searching is
        // left to the app.
        override fun query(u: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) =
            MatrixCursor(arrayOf(Phone.DISPLAY_NAME, Phone.NUMBER)).apply {
                // The first number has spaces; the contacts test expects it listed as 13800138000,
                // and the call test matches it by the digits alone.
                addRow(arrayOf("张三", "138 0013 8000")); addRow(arrayOf("李四", "13900139000"))
            }
        override fun getType(u: Uri): String? = null
        override fun insert(u: Uri, v: ContentValues?): Uri? = null
        override fun delete(u: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(u: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    @Before
    fun setUp() {
        AppDriver.device()
        // Registered under the contacts authority, so the app's resolver queries reach this
        // provider.
        Robolectric.setupContentProvider(PhoneContacts::class.java, ContactsContract.AUTHORITY)
        // callShowAdFirst true sends the first call-show tap straight to the reward video; both
        // fields are reset so no earlier flag or rewarded id carries over.
        AdUtil.callShowAdFirst = true
        AdUtil.callShowSetVideoIds.clear()
        runBlocking { // the database outlives a test
            ((1..3).flatMap { ShowRepository.queryCurrentShowByType(it) } + ShowRepository.queryHistorySettings())
                .forEach { ShowRepository.deleteShow(it.videoId) }
        }
    }

    @After
    fun tearDown() {
        AppDriver.close(backend)
    }

    /** The host's part: what the user grants (runtime permissions, overlay, notification access). */
    private fun grantAll() {
        shadowOf(app).grantPermissions(*runtime)
        ShadowSettings.setCanDrawOverlays(true)
        grantNotificationAccess()
    }

    /**
     * Notification access is read from this secure setting; writing the flattened ListenerService
     * component marks it as enabled.
     */
    private fun grantNotificationAccess() = Settings.Secure.putString(app.contentResolver,
        "enabled_notification_listeners", ComponentName(app, ListenerService::class.java).flattenToString())

    /** The main screen with the feed's first video up and in the preload cache. */
    private fun feed(advertising: Int): Pair<Activity, TikTokFragment> {
        // Kept so that tearDown stops this backend.
        backend = AppDriver.startBackend(advertising)
        val main = AppDriver.mainScreen()
        val home = AppDriver.openTab(main, 0)
        var feed: TikTokFragment? = null
        // The feed fragment sits two child fragment managers below the home tab, and counts as
        // ready only once its first page has a laid-out view.
        AppDriver.waitFor("the feed's first video") {
            feed = home.childFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .firstOrNull { it is TikTokFragment } as TikTokFragment?
            feed?.let { page(it) } != null
        }
        // The call-show, ringtone and wallpaper flows read or copy this cache file, so the test
        // waits for it.
        AppDriver.waitFor("preload") { cached(video(feed!!)).exists() }
        return main to feed!!
    }

    private fun pager(f: TikTokFragment) = f.requireView().findViewById<ViewPager2>(R.id.view_pager)
    /**
     * The ViewPager2's inner RecyclerView; the holder is null until position 0 has been laid out.
     */
    private fun page(f: TikTokFragment) = (pager(f).getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)?.itemView
    /**
     * The first adapter item; the !! expects it to carry a video bean.
     */
    private fun video(f: TikTokFragment): VideoBean = (pager(f).adapter as VideoListAdapter).data[0].videoBean!!
    private fun tap(f: TikTokFragment, id: Int) = page(f)!!.findViewById<View>(id).performClick()
    /**
     * Where the preload manager maps the video URL; the file may not exist yet.
     */
    private fun cached(v: VideoBean) = File(PreloadManager.getInstance(app).getPreloadedFile(v.videoUrl))
    /**
     * Reads the player's private mUrl field by reflection, to see which file or address it was
     * given.
     */
    private fun url(v: BaseVideoView<*>) = BaseVideoView::class.java.getDeclaredField("mUrl").apply { isAccessible = true }.get(v)

    /** The host's part: the media file's tracks (one audio track of 64 bytes). */
    private fun audioTrack(path: String) = ShadowMediaExtractor.addTrack(
        DataSource.toDataSource(path), MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 2), ByteArray(64))

    /**
     * runBlocking because the repository queries suspend.
     */
    private fun alive(type: Int) = runBlocking { ShowRepository.queryCurrentShowByType(type) }
    private fun history() = runBlocking { ShowRepository.queryHistorySettings() }
    /** The result dialogs shown so far over [on] (not over a screen an earlier test left), by their text. */
    private fun tips(on: Activity) = ShadowDialog.getShownDialogs().filter {
        // Unwraps context wrappers until an activity is reached, so dialogs shown over another
        // screen are left out.
        var c = it.context
        while (c is ContextWrapper && c !is Activity) c = c.baseContext
        // Only dialogs with an iv_result view count as result dialogs.
        c == on && it.findViewById<View>(R.id.iv_result) != null
    }.map { it.findViewById<TextView>(R.id.tv_tip).text.toString() }

    /** Drains the started activities up to one that [match]es. */
    private fun started(what: String, match: (Intent) -> Boolean): Intent {
        var intent: Intent? = null
        // Each poll pops one recorded start, so starts that do not match are dropped along the
        // way.
        AppDriver.waitFor(what) { intent = shadowOf(app).nextStartedActivity; intent?.let(match) == true }
        return intent!!
    }

    @Test
    fun setCallShowPassesTheRewardGateThenSavesTheCurrentShow() {
        grantAll()
        // An earlier current call show, so saving a new one must move it to history.
        runBlocking { ShowRepository.insertShow(ShowEntity("100", "{}", 1, "/earlier.mp4", true)) }
        val (_, feed) = feed(advertising = 1)
        val v = video(feed)
        // Gives the cached clip an audio track so the ringtone step that follows can succeed.
        audioTrack(cached(v).path)
        tap(feed, R.id.fl_callshow) // the first time straight to the reward video (the ad stand-in rewards)
        val set = AppDriver.follow(CallShowSetActivity::class.java).get() as CallShowSetActivity
        // The video's id is recorded as rewarded once the reward flow ends.
        assertTrue(v.id in AdUtil.callShowSetVideoIds)
        // The set screen plays straight from the preload cache file.
        assertEquals(cached(v).path, url(set.mDataBinding.videoView))
        assertTrue(set.mDataBinding.videoView.isPlaying)
        set.mDataBinding.tvSet.performClick()
        // The set screen is destroyed once the result is shown.
        AppDriver.waitFor("the result") { set.isDestroyed }
        assertEquals(listOf("来电秀设置成功"), tips(set))
        // Exactly one current type 1 show remains, and it is the new video.
        val show = alive(1).single()
        assertEquals(v.id, show.videoId)
        // The show's file is a copy of the cache file, so the lengths match.
        assertEquals(cached(v).length(), File(show.filePath).length())
        assertTrue(history().any { it.videoId == "100" && it.settingsType == 1 }) // the earlier one
        // Setting the call show goes on to record a type 3 ringtone for the same video, later, so
        // it is awaited.
        AppDriver.waitFor("the ringtone that follows") { history().any { it.videoId == v.id && it.settingsType == 3 } }
    }

    @Test
    fun rewardGateAsksOncePerVideoAndItsCloseSetsNothing() {
        grantAll()
        AdUtil.callShowAdFirst = false // a call show was set before
        val (_, feed) = feed(advertising = 1)
        // The reward ask is the dialog carrying a tv_setting view.
        fun asks() = ShadowDialog.getShownDialogs().filter { it.findViewById<View>(R.id.tv_setting) != null }
        tap(feed, R.id.fl_callshow)
        assertEquals("免费设置来电秀", asks().single().findViewById<TextView>(R.id.tv_setting).text.toString())
        // Closing the ask dismisses it and leaves the video unrewarded.
        asks().single().findViewById<View>(R.id.iv_close).performClick()
        AppDriver.idle(300)
        assertFalse(asks().single().isShowing || video(feed).id in AdUtil.callShowSetVideoIds)
        // The second tap shows a new ask; last() is that one, and its confirm leads to the set
        // screen.
        tap(feed, R.id.fl_callshow)
        asks().last().findViewById<View>(R.id.tv_setting).performClick()
        AppDriver.follow(CallShowSetActivity::class.java)
        tap(feed, R.id.fl_callshow) // rewarded for this video: no more asking
        AppDriver.follow(CallShowSetActivity::class.java)
        // Two asks in all: one for each tap before the reward, none after it.
        assertEquals(2, asks().size)
    }

    @Test
    fun aVideoNotInThePreloadCacheIsDownloadedThroughAria() {
        grantAll()
        val (_, feed) = feed(advertising = 0)
        val v = video(feed)
        val size = cached(v).length()
        // Without the cache file the video has to be downloaded before the set screen opens.
        cached(v).delete()
        tap(feed, R.id.fl_callshow)
        val path = started("the download") { it.component?.className == CallShowSetActivity::class.java.name }
            .getStringExtra("videoCachePath")!!
        // The download lands in Download/Call under external storage, named by the video id, and
        // has the size the cached copy had.
        assertEquals(File(Environment.getExternalStorageDirectory(), "Download/Call/${v.id}").path, path)
        assertEquals(size, File(path).length())
    }

    /**
     * The drawable resource an icon was created from, used to read each step's state.
     */
    private fun icon(v: ImageView) = shadowOf(v.drawable).createdFromResId

    @Test
    fun permissionWizardAsksTheMissingStepsAndSkipsGrantedOnes() {
        // Runtime permissions only, so overlay drawing and notification access are missing and the
        // wizard opens.
        shadowOf(app).grantPermissions(*runtime)
        val (_, feed) = feed(advertising = 0)
        tap(feed, R.id.fl_callshow)
        val wizard = AppDriver.follow(CheckPermissionActivity::class.java)
        val a = wizard.get() as CheckPermissionActivity
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        // The overlay settings page is only recorded; the guide activity that follows is launched
        // by follow.
        started("the overlay settings") { it.action == Settings.ACTION_MANAGE_OVERLAY_PERMISSION }
        val guide = AppDriver.follow(PermissionGuideActivity::class.java).get() as PermissionGuideActivity
        assertEquals("找到【悬浮窗】并打开权限", guide.mDataBinding.tvTip.text.toString())
        // The first step shows as done, the overlay step as still missing.
        assertEquals(R.drawable.icon_permission_success, icon(a.mDataBinding.ivCallState))
        assertEquals(R.drawable.icon_permission_fail, icon(a.mDataBinding.ivFloatState))
        ShadowSettings.setCanDrawOverlays(true) // granted in the system's page
        guide.mDataBinding.btnBack.performClick() // back to the wizard, which goes on
        started("the notification access page") { it.action == Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS }
        // Back from the guide, the overlay step shows as done and the wizard moves on to
        // notification access.
        assertEquals(R.drawable.icon_permission_success, icon(a.mDataBinding.ivFloatState))
        assertEquals(R.drawable.icon_permission_fail, icon(a.mDataBinding.ivNotifyState))
        grantNotificationAccess()
        // The wizard checks again on resume, so the pause and resume let it see the access just
        // granted.
        wizard.pause().resume()
        AppDriver.waitFor("the end") { a.isFinishing }
        AppDriver.waitFor("the toast") { ShadowToast.showedToast("权限配置完成") }
        assertEquals(R.drawable.icon_permission_success, icon(a.mDataBinding.ivNotifyState))
    }

    @Test
    fun theGuideStaysClosedWhileTheWizardIsStillOnTop() {
        shadowOf(app).grantPermissions(*runtime)
        val (_, feed) = feed(advertising = 0)
        tap(feed, R.id.fl_callshow)
        val a = AppDriver.follow(CheckPermissionActivity::class.java).get()
        // The host's part: the user is back on the wizard before the tip is due.
        shadowOf(app.getSystemService(ActivityManager::class.java))
            .setTasks(listOf(ActivityManager.RunningTaskInfo().apply { topActivity = a.componentName }))
        // With the wizard reported as the top task, no guide is started within 600 ms of running
        // the looper.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        started("the overlay settings") { it.action == Settings.ACTION_MANAGE_OVERLAY_PERMISSION }
        AppDriver.idle(600)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun contactsAreListedFilteredAndPickedAndCancelClearsThePicks() {
        grantAll()
        val (_, feed) = feed(advertising = 0)
        tap(feed, R.id.fl_callshow)
        val set = AppDriver.follow(CallShowSetActivity::class.java).get() as CallShowSetActivity
        set.mDataBinding.llContacts.performClick()
        val c = AppDriver.follow(ContactsSetActivity::class.java).get() as ContactsSetActivity
        val list = c.mDataBinding.rvContacts
        // The numbers as the adapter holds them after any filtering.
        fun numbers() = (list.adapter as ContactsAdapter).data.map { it.number }
        fun row(i: Int) = AppDriver.row(list, i)
        assertEquals(listOf("13800138000", "13900139000"), numbers())
        // A name keyword keeps only the matching contact.
        c.mDataBinding.etKeyword.setText("李")
        assertEquals(listOf("13900139000"), numbers())
        // A number prefix keeps only the matching number; clearing the keyword brings both back.
        c.mDataBinding.etKeyword.setText("1380")
        assertEquals(listOf("13800138000"), numbers())
        c.mDataBinding.etKeyword.setText("")
        // Picks the second row, 13900139000, which shows the cancel action and the confirm count.
        row(1).performClick()
        // The cancel action is tv_right from another module's R class.
        val cancel = c.findViewById<TextView>(com.jallenia.ad.R.id.tv_right)
        assertEquals("确认选择 1", c.mDataBinding.tvConfirm.text.toString())
        assertTrue(cancel.isShown && c.mDataBinding.tvConfirm.isShown && row(1).findViewById<CheckBox>(R.id.cb_select).isChecked)
        // Cancel clears every pick and hides both cancel and confirm.
        cancel.performClick()
        AppDriver.idle(200)
        assertFalse(cancel.isShown || c.mDataBinding.tvConfirm.isShown || row(1).findViewById<CheckBox>(R.id.cb_select).isChecked)
    }

    @Test
    fun aCallShowSetForPickedContactsPlaysForThemAndTheGeneralOneForOthers() {
        grantAll()
        // A general current show saved before the contact-specific one.
        val general = saveShow("2", true)
        val (_, feed) = feed(advertising = 0)
        // Where the set screen is expected to copy the picked video: the external files video
        // directory, under the cache file's name.
        val own = File(app.getExternalFilesDir("/video/"), cached(video(feed)).name).path
        tap(feed, R.id.fl_callshow)
        val set = AppDriver.follow(CallShowSetActivity::class.java).get() as CallShowSetActivity
        set.mDataBinding.llContacts.performClick()
        val c = AppDriver.follow(ContactsSetActivity::class.java).get() as ContactsSetActivity
        // Both contacts are picked before confirming.
        AppDriver.row(c.mDataBinding.rvContacts, 0).performClick()
        AppDriver.row(c.mDataBinding.rvContacts, 1).performClick()
        c.mDataBinding.tvConfirm.performClick()
        // Confirm finishes the picker; the set screen must be resumed before its set button is
        // tapped.
        AppDriver.waitFor("back on the call-show screen") { c.isDestroyed && set.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) }
        set.mDataBinding.tvSet.performClick()
        AppDriver.waitFor("the result") { set.isDestroyed }
        assertEquals(listOf("来电秀设置成功"), tips(set))
        // Setting for picked contacts leaves the general show as the only current type 1 show.
        assertEquals(general, alive(1).single().filePath) // the general one stays

        // Creating the service is enough for it to follow the phone's call state.
        Robolectric.buildService(IncomingPhoneService::class.java).create()
        val phone = shadowOf(app.getSystemService(TelephonyManager::class.java))
        // Rings, waits for the overlay, reads the file its player got, then goes idle so the
        // overlay goes away before the next call.
        fun ringAndShow(number: String): Any? {
            phone.setCallState(TelephonyManager.CALL_STATE_RINGING, number)
            AppDriver.waitFor("the overlay") { overlays().isNotEmpty() }
            return url((overlays().single() as ViewGroup).getChildAt(0) as BaseVideoView<*>)
                .also { phone.setCallState(TelephonyManager.CALL_STATE_IDLE) }
        }
        // A picked contact's call plays the contact video; 10086 is not picked and gets the
        // general one.
        assertEquals(own, ringAndShow("13900139000"))
        assertEquals(general, ringAndShow("10086"))
    }

    @Test
    fun ringtoneIsExtractedSetAsDefaultAndRecorded() {
        grantAll()
        val (main, feed) = feed(advertising = 0)
        val v = video(feed)
        audioTrack(cached(v).path)
        // Only the 64-byte audio track is present, so that sample is what gets extracted.
        tap(feed, R.id.tv_ringtone)
        AppDriver.waitFor("the result") { tips(main) == listOf("铃声设置成功") }
        val aac = File(app.getExternalFilesDir("/audio/"), v.id + ".aac")
        assertEquals(7L + 64, aac.length()) // an ADTS header and the sample
        // A default ringtone URI is set once extraction succeeds.
        assertNotNull(RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE))
        // One type 3 history entry, pointing at the extracted .aac file.
        assertEquals(aac.path, history().single { it.settingsType == 3 }.filePath)
    }

    @Test
    fun ringtoneAsksForWriteSettingsAndFailsWithoutAnAudioTrack() {
        grantAll()
        val ops = shadowOf(app.getSystemService(AppOpsManager::class.java))
        // MODE_ERRORED denies the write-settings op, so the ringtone flow first asks for it.
        ops.setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.packageName, AppOpsManager.MODE_ERRORED)
        val (main, feed) = feed(advertising = 0)
        tap(feed, R.id.tv_ringtone)
        // The pre-request dialog carries a tv_open button that leads to the system page.
        AppDriver.waitFor("the pre-request") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_open) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_open).performClick()
        started("the write-settings page") { it.action == Settings.ACTION_MANAGE_WRITE_SETTINGS }
        // Allowed again before the second tap, so that tap reaches extraction.
        ops.setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        tap(feed, R.id.tv_ringtone) // this video has no audio track
        // Without an audio track the failure tip shows and no ringtone is recorded.
        AppDriver.waitFor("the result") { tips(main) == listOf("铃声设置失败") }
        assertTrue(history().none { it.settingsType == 3 })
    }

    @Test
    fun wallpaperOpensTheChooserForTheServiceAndOnceSetAVideoReloadsIt() {
        grantAll()
        val (main, feed) = feed(advertising = 0)
        val v = video(feed)
        tap(feed, R.id.fl_wallpaper)
        // The first tap opens the system live wallpaper chooser.
        val chooser = started("the live wallpaper chooser") { it.action == WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER }
        val service = ComponentName(app, VideoWallpaperService::class.java)
        // The chooser is aimed at this app's wallpaper service.
        assertEquals(service, chooser.getParcelableExtra<ComponentName>(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT))
        // The type 2 show is saved at tap time, before the chooser returns.
        val show = alive(2).single()
        assertEquals(v.id, show.videoId)
        // The wallpaper file has the fixed name live_wallpaper, so a later set overwrites the same
        // file.
        assertEquals(File(app.getExternalFilesDir("/video/"), "live_wallpaper").path, show.filePath)
        assertEquals(cached(v).length(), File(show.filePath).length())
        // the host's part: the user sets it in the chooser; the system runs the wallpaper
        shadowOf(app).grantPermissions("android.permission.SET_WALLPAPER_COMPONENT")
        // A system permission, granted so setWallpaperComponent can make the service the running
        // wallpaper.
        WallpaperManager.getInstance(app).setWallpaperComponent(service)
        // Delivers the chooser's RESULT_OK to the main activity, which shows the success tip.
        shadowOf(main).receiveResult(chooser, Activity.RESULT_OK, null)
        AppDriver.waitFor("the result") { tips(main) == listOf("壁纸设置成功") }
        // Creates the engine and its surface as the system would for a running wallpaper.
        val engine = Robolectric.buildService(VideoWallpaperService::class.java).create().get().onCreateEngine()
        engine.onCreate(engine.surfaceHolder)
        engine.onSurfaceCreated(engine.surfaceHolder)

        tap(feed, R.id.fl_wallpaper) // now the running wallpaper reloads, no chooser
        // The second tap ends in a second success tip.
        AppDriver.waitFor("the result") { tips(main) == listOf("壁纸设置成功", "壁纸设置成功") }
        // No chooser this time.
        assertNull(shadowOf(app).nextStartedActivity)
        // Still one current type 2 show: the new one replaces the old.
        assertEquals(1, alive(2).size)
    }

    /**
     * Views added to the window manager with the overlay type are the call show overlays.
     */
    private fun overlays() = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(WindowManager::class.java)).views
        .filter { (it.layoutParams as WindowManager.LayoutParams).type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY }

    private fun saveShow(id: String, alive: Boolean) = File(app.getExternalFilesDir("/video/"), "$id.mp4").also {
        // Copies a clip from the backend's stub data into the video directory as <id>.mp4.
        File("stubs/server/data/media/clip1.mp4").copyTo(it, overwrite = true)
        // Saved as a type 1 show; alive marks it as current or not.
        runBlocking { ShowRepository.insertShow(ShowEntity(id, "{}", 1, it.path, alive)) }
    }.path

    @Test
    fun anIncomingCallShowsTheCurrentCallShowOverOtherAppsUntilItEnds() {
        grantAll()
        // No feed is needed here, so the backend is started directly.
        backend = AppDriver.startBackend(0)
        AppDriver.mainScreen()
        var intent: Intent? = null
        // The main screen starts the call service; the start is only recorded, so it is built from
        // that intent.
        AppDriver.waitFor("the service start") { intent = shadowOf(app).nextStartedService; intent != null }
        val service = Robolectric.buildService(IncomingPhoneService::class.java, intent).create().startCommand(0, 1).get()
        // The service runs in the foreground with a notification.
        assertNotNull(shadowOf(service).lastForegroundNotification)
        val phone = shadowOf(app.getSystemService(TelephonyManager::class.java))
        // Rings and runs the looper 300 ms so the overlay can appear.
        fun ring(number: String) { phone.setCallState(TelephonyManager.CALL_STATE_RINGING, number); AppDriver.idle(300) }

        ring("13800138000") // no call show yet
        assertTrue(overlays().isEmpty())
        phone.setCallState(TelephonyManager.CALL_STATE_IDLE)
        // A saved but not current show, then the current one; only the current one must play.
        saveShow("1", false)
        val current = saveShow("2", true)
        ring("13800138000")
        val overlay = overlays().single() as ViewGroup
        // The number is shown with the contact's name, found by matching the digits against the
        // spaced number.
        assertEquals(listOf("张三", "13800138000", "挂断", "接听"), AppDriver.visibleTexts(overlay))
        assertEquals(current, url(overlay.getChildAt(0) as BaseVideoView<*>))
        phone.setCallState(TelephonyManager.CALL_STATE_OFFHOOK) // answered elsewhere
        // Going offhook removes the overlay.
        assertTrue(overlays().isEmpty())

        ring("10086")
        // An unknown number shows the number without a name.
        assertEquals(listOf("10086", "挂断", "接听"), AppDriver.visibleTexts(overlays().single()))
        // The third child of the overlay holds the buttons; the first of them hangs up.
        val buttons = (overlays().single() as ViewGroup).getChildAt(2) as ViewGroup
        buttons.getChildAt(0).performClick() // hang up
        assertTrue(overlays().isEmpty())
        phone.setCallState(TelephonyManager.CALL_STATE_IDLE)
        ShadowSettings.setCanDrawOverlays(false)
        ring("10086")
        // Without overlay permission a ring shows nothing.
        assertTrue(overlays().isEmpty())
    }
}
