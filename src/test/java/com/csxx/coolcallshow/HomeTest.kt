/*
 * Exercises the home tab and the screens it leads to under Robolectric, with a local backend
 * started in setUp and closed in tearDown for each test. Helpers reach the feed's ViewPager2
 * through the home, RecommendVideoFragment and TikTokFragment nesting. They also find the single
 * VideoView by walking the view tree and read the URL it plays by reflection. Swipes use fake
 * drags, and pulls use synthetic touch events. The api helper posts form requests to the same
 * backend with the app's stored login token, so a test can like videos or fetch lists as that user
 * outside the UI and compare the results with what the screens show.
 */
package com.csxx.coolcallshow

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.webkit.WebView
import com.jallenia.callshow.service.IncomingPhoneService
import com.jallenia.callshow.ui.tab.home.ui.HomeFragment
import com.jallenia.callshow.util.PrivacyUtil
import com.jallenia.callshow.view.MemberBenefitsDialog
import org.junit.Assert.assertNull
import org.robolectric.shadows.ShadowDialog
import unnamed.DialogClosedEvent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import backend.BackendServer
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.jallenia.base.data.bean.VideoBean
import com.jallenia.base.manager.LoginManager
import com.jallenia.base.util.MMKVUtil
import com.jallenia.callshow.ui.tab.home.ui.HottestVideoActivity
import com.jallenia.callshow.ui.tab.home.ui.RecommendVideoFragment
import com.jallenia.callshow.ui.tab.home.ui.SearchActivity
import com.jallenia.callshow.ui.video.ui.TikTokActivity
import com.jallenia.callshow.ui.video.ui.TikTokFragment
import com.jallenia.callshow.util.cache.PreloadManager
import com.like.LikeButton
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.LikeVideoEvent
import unnamed.VideoListAdapter
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** The home tab: the recommended feed, playing, the video screen, likes, similar videos, search, the hottest ranking. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private var backend: BackendServer? = null
    /**
     * Base URL of the local backend. Expected URLs, such as the ringtone page and the missing
     * media file, are built from it.
     */
    private val host = "http://localhost:${AppDriver.PORT}"

    @Before
    fun setUp() {
        AppDriver.device()
        backend = AppDriver.startBackend()
    }

    @After
    fun tearDown() {
        AppDriver.close(backend)
    }

    // ---- the host's side: screens, gestures, the backend as another client of the same user
    private fun feed(): ViewPager2 {
        val home = AppDriver.openTab(AppDriver.mainScreen(), 0)
        // Descends from the home tab through RecommendVideoFragment to the TikTokFragment whose
        // view holds the pager. first throws if either child is not attached yet.
        val rec = home.childFragmentManager.fragments.first { it is RecommendVideoFragment }
        val tik = rec.childFragmentManager.fragments.first { it is TikTokFragment }
        return pagerOf(tik.requireView())
    }

    private fun pagerOf(root: View): ViewPager2 {
        val pager = root.findViewById<ViewPager2>(R.id.view_pager)
        // Waits for both items and a VideoView, so callers can use player and page straight away.
        AppDriver.waitFor("videos") { (pager.adapter?.itemCount ?: 0) > 0 && player(pager) != null }
        return pager
    }

    private fun screen(cls: Class<out Activity>) = AppDriver.follow(cls).get()

    /**
     * Each adapter row wraps a VideoBean, and the !! fails the test at once on a row without one.
     */
    private fun videos(pager: ViewPager2) = (pager.adapter as VideoListAdapter).data.map { it.videoBean!! }

    private fun page(pager: ViewPager2, i: Int): View {
        // ViewPager2's first child is its internal RecyclerView, whose layout positions are the
        // pages. The holder is null for a page that is not laid out, and the !! then throws.
        val rv = pager.getChildAt(0) as RecyclerView
        return rv.findViewHolderForLayoutPosition(i)!!.itemView
    }

    private fun player(pager: ViewPager2): VideoView? {
        // Depth-first search returning the first VideoView found, or null if none is in the tree
        // yet.
        fun find(v: View): VideoView? = v as? VideoView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(pager)
    }

    private fun playing(pager: ViewPager2, i: Int): String? {
        val p = player(pager) ?: return null
        // A page counts as playing only when the shared VideoView is parented to that page's
        // cl_container and is in STATE_PLAYING. Otherwise this returns null, so callers test for
        // != null.
        if (p.parent !== page(pager, i).findViewById<View>(R.id.cl_container) || p.currentPlayState != VideoView.STATE_PLAYING) return null
        // The URL is read from BaseVideoView's private mUrl by reflection. It shows whether a
        // local file: path or the network URL was handed to the player.
        return BaseVideoView::class.java.getDeclaredField("mUrl").apply { isAccessible = true }.get(p) as String
    }

    private fun swipeUp(pager: ViewPager2, hold: () -> Unit = {}) {
        pager.beginFakeDrag()
        // Five drags of a fifth of the height each, negative to move the content up, make one full
        // page. hold runs while the drag is still in progress, before endFakeDrag lets the pager
        // settle.
        repeat(5) { pager.fakeDragBy(-pager.height / 5f) }
        hold()
        pager.endFakeDrag()
        AppDriver.idle(400)
    }

    private fun pullDown(layout: SwipeRefreshLayout) {
        val t = SystemClock.uptimeMillis()
        // Every event shares the down time t, as one gesture needs. x stays at 100 and y is passed
        // in.
        fun ev(a: Int, y: Float) = MotionEvent.obtain(t, SystemClock.uptimeMillis(), a, 100f, y, 0).also { layout.dispatchTouchEvent(it) }
        ev(MotionEvent.ACTION_DOWN, 50f)
        // Ten moves of 60 px take y from 110 to 650, a 600 px pull from the down point at 50.
        for (y in 1..10) ev(MotionEvent.ACTION_MOVE, 50f + y * 60f)
        ev(MotionEvent.ACTION_UP, 650f)
        // Robolectric steps the spinner's animation but, drawing nothing, never tells its view the animation ended
        val spinner = (0 until layout.childCount).map { layout.getChildAt(it) }.first { it !is ViewGroup }
        AppDriver.idle(300)
        // onAnimationEnd is protected on View, hence the reflection. The 300 ms idle first lets
        // the stepped animation run out on the spinner, which is taken as the layout's first child
        // that is not a ViewGroup.
        View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke(spinner)
    }

    private fun api(method: String, vararg p: Pair<String, String>): JsonElement {
        val c = URL("$host/api/$method").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        // The stored login token goes in a token header, so the backend treats these calls as
        // coming from the same user as the app.
        c.setRequestProperty("token", LoginManager.getToken())
        c.outputStream.use { o -> o.write(p.joinToString("&") { it.first + "=" + URLEncoder.encode(it.second, "UTF-8") }.toByteArray()) }
        // Returns the response's data member. For an error status, reading inputStream throws
        // IOException, which fails the test.
        return JsonParser.parseString(c.inputStream.reader().readText()).asJsonObject["data"]
    }

    /**
     * The anonymous TypeToken subclass keeps the ArrayList element type at runtime for Gson.
     */
    private fun list(data: JsonElement): ArrayList<VideoBean> = Gson().fromJson(data, object : TypeToken<ArrayList<VideoBean>>() {}.type)

    private fun videoScreen(intent: Intent.() -> Unit): ViewPager2 {
        // Starts TikTokActivity directly with the extras the caller sets, then waits for its pager
        // to have items and a player.
        val a = AppDriver.launch(TikTokActivity::class.java, Intent(RuntimeEnvironment.getApplication(), TikTokActivity::class.java).apply(intent)).get()
        return pagerOf(a.window.decorView)
    }

    // ---- the jobs
    @Test
    fun feedRefreshesOnAPullPagesOnNearTheEndAndKeepsThePageForTheDay() {
        val pager = feed()
        // The first feed page is ids 200001 to 200010; the format pads 1 to 01.
        assertEquals((1..10).map { "2000%02d".format(it) }, videos(pager).map { it.id })
        // The saved value is the page number, then a colon, then a time in milliseconds, the form
        // the next test writes.
        assertTrue((MMKVUtil.get("recommend_video_page_data") as String).startsWith("1:"))

        pullDown(pager.rootView.findViewById(R.id.refresh_layout))
        // A pull loads the next page instead of page 1 and replaces the ten items. After it, the
        // first id is 200011 and the saved page is 2.
        AppDriver.waitFor("refreshed") { videos(pager)[0].id == "200011" }
        assertEquals(10, pager.adapter!!.itemCount)
        assertTrue((MMKVUtil.get("recommend_video_page_data") as String).startsWith("2:"))

        // Eight swipes reach item 8 of the ten from page 2. That appends page 3, ids 200021 to
        // 200030, as items 10 to 19.
        repeat(8) { swipeUp(pager) }
        AppDriver.waitFor("the next page") { pager.adapter!!.itemCount == 20 }
        assertEquals("200030", videos(pager)[19].id)
        assertTrue((MMKVUtil.get("recommend_video_page_data") as String).startsWith("3:"))
    }

    @Test
    fun aPageKeptTodayIsFollowedOnAndOneFromYesterdayIsNot() {
        // A saved page 4 from 86 400 000 ms (24 hours) ago is ignored and the feed starts at page
        // 1. A page 1 saved now is followed on, so the feed opens with page 2.
        MMKVUtil.save("recommend_video_page_data", "4:${System.currentTimeMillis() - 86_400_000}")
        assertEquals("200001", videos(feed())[0].id)
        MMKVUtil.save("recommend_video_page_data", "1:${System.currentTimeMillis()}")
        assertEquals("200011", videos(feed())[0].id)
    }

    @Test
    fun theOnePlayerMovesToThePageInViewAndPlaysThePreloadedFile() {
        val pager = feed()
        val pm = PreloadManager.getInstance(RuntimeEnvironment.getApplication())
        val url = videos(pager)[1].videoUrl
        // The next page's file is fetched in the background, so the test waits until the manager
        // reports it cached.
        AppDriver.waitFor("preload of the next page") { pm.isPreloaded(url) }
        val file = File(pm.getPreloadedFile(url))
        // The cached file must hold the same bytes the URL serves. getPlayUrl then gives its path
        // with a file: prefix instead of the network URL.
        assertEquals(URL(url).readBytes().toList(), file.readBytes().toList())
        assertEquals("file:" + file.path, pm.getPlayUrl(url))
        val first = player(pager)
        assertTrue(playing(pager, 0) != null)

        swipeUp(pager)
        assertEquals("file:" + file.path, playing(pager, 1))
        // Same instance: the one VideoView is moved to the new page, not recreated.
        assertSame(first, player(pager))
    }

    @Test
    fun preloadWaitsWhileTheFeedIsDraggedAndAFailedDownloadPlaysFromTheNetwork() {
        val pager = feed()
        val pm = PreloadManager.getInstance(RuntimeEnvironment.getApplication())
        AppDriver.waitFor("pages 0-4 preloaded") { videos(pager).take(5).all { pm.isPreloaded(it.videoUrl) } }
        val url5 = videos(pager)[5].videoUrl
        // Deleting page 5's cached file means its preload has to run again.
        File(pm.getPreloadedFile(url5)).delete()
        // For 1.5 s, with the finger still down and page 5's row already laid out, the file stays
        // missing. Its preload only completes after endFakeDrag.
        swipeUp(pager) {
            AppDriver.idle(1500)
            assertTrue((pager.getChildAt(0) as RecyclerView).findViewHolderForLayoutPosition(5) != null)
            assertFalse(pm.isPreloaded(url5))
        }
        AppDriver.waitFor("page 5 preloaded after the drag") { pm.isPreloaded(url5) }

        // The backend has no such file, so the preload fails, isPreloaded stays false and
        // getPlayUrl returns the network URL unchanged.
        val missing = "$host/media/video/999999.mp4"
        pm.addPreloadTask(missing, 99)
        AppDriver.idle(1000)
        assertFalse(pm.isPreloaded(missing))
        assertEquals(missing, pm.getPlayUrl(missing))
    }

    @Test
    fun videoScreenShowsTheGivenListAtItsIndexAndPagesOnFromTheGivenPage() {
        AppDriver.mainScreen()
        // a category (type 4): the 11 videos of "热门", page 1 given as the classification tab gives it
        val cat = videoScreen {
            // The extras copy a grid tap: page 1 of the category, index 3 and currentPage 1. The
            // screen must fetch more itself to reach 11 items.
            putExtra("businessType", 4); putExtra("categoryId", "315891"); putExtra("videoIndex", 3); putExtra("currentPage", 1)
            putParcelableArrayListExtra("videoList", list(api("getClassifyVideos", "categoryId" to "315891", "page" to "1")))
        }
        AppDriver.waitFor("page 2 of the category") { cat.adapter!!.itemCount == 11 }
        // Loading more leaves the pager on the index it was given.
        assertEquals(3, cat.currentItem)
        assertTrue(playing(cat, 3) != null)

        // my liked videos (type 5): 12 liked, page 1 given as the favourites list gives it
        val liked = (1..12).map { "2000%02d".format(it) }.onEach { api("likeVideo", "id" to it) }
        // Likes are made in the order 200001 to 200012. Once the screen holds all 12, the list
        // runs newest first, the reverse of that order.
        val mine = videoScreen {
            putExtra("businessType", 5); putExtra("videoIndex", 0); putExtra("currentPage", 1)
            putParcelableArrayListExtra("videoList", list(api("getMyLikeVideo", "page" to "1")))
        }
        AppDriver.waitFor("page 2 of my likes") { mine.adapter!!.itemCount == 12 }
        assertEquals(liked.reversed(), videos(mine).map { it.id })
    }

    @Test
    fun likeAndUnlikeUpdateTheCountAndTheButtonAndTellTheFavourites() {
        val pager = feed()
        var events = 0
        // Any object with a @Subscribe method can register with EventBus. This one only counts
        // LikeVideoEvent posts.
        val favourites = object { @Subscribe fun on(e: LikeVideoEvent) { events++ } }
        EventBus.getDefault().register(favourites)
        val p = page(pager, 0)
        val count = p.findViewById<TextView>(R.id.tv_like_num)
        val button = p.findViewById<LikeButton>(R.id.btn_like)
        // The first video starts at 12 likes, and each click moves the count by one once the
        // backend answers.
        assertEquals("12", count.text.toString())

        button.performClick()
        AppDriver.waitFor("liked") { count.text.toString() == "13" }
        assertTrue(button.isLiked)
        assertEquals(1, events)
        // The like reached the backend for the token's user, as getMyLikeVideo shows.
        assertEquals(listOf("200001"), list(api("getMyLikeVideo", "page" to "1")).map { it.id })

        button.performClick()
        AppDriver.waitFor("unliked") { count.text.toString() == "12" }
        assertFalse(button.isLiked)
        assertEquals(2, events)

        // liked again, then swiped far on before the answer: the row has no view by then
        button.performClick()
        val rows = pager.getChildAt(0) as RecyclerView
        // Jumps to page 5 without animation, then forces a measure and layout, so row 0's view
        // holder is gone before the like's answer arrives.
        pager.setCurrentItem(5, false)
        rows.measure(View.MeasureSpec.makeMeasureSpec(rows.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(rows.height, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, rows.width, rows.height)
        assertNull(rows.findViewHolderForLayoutPosition(0))
        // The answer still posts an event and marks the bean as liked, even with no view to
        // update.
        AppDriver.waitFor("liked while away") { events == 3 }
        assertTrue(videos(pager)[0].isLike)
        EventBus.getDefault().unregister(favourites)
    }

    @Test
    fun similarVideosSearchTheFirstLabel() {
        val pager = feed()
        page(pager, 0).findViewById<View>(R.id.tv_similar_video).performClick() // 夏日海边的日落: 风景, 海边, 夏天
        val similar = pagerOf(screen(TikTokActivity::class.java).window.decorView)
        // Expected: 200001 to 200006 and then 200025. On that results screen, the similar button
        // is GONE.
        assertEquals((1..6).map { "2000%02d".format(it) } + "200025", videos(similar).map { it.id })
        assertEquals(View.GONE, page(similar, 0).findViewById<View>(R.id.tv_similar_video).visibility)
    }

    @Test
    fun searchShowsHotWordsRefusesAnEmptyWordAndOpensTheFoundVideos() {
        // Tapping the home title opens SearchActivity.
        AppDriver.openTab(AppDriver.mainScreen(), 0).requireView().findViewById<View>(R.id.title_text).performClick()
        val search = screen(SearchActivity::class.java)
        val words = search.findViewById<RecyclerView>(R.id.rv_hot_words)
        AppDriver.waitFor("hot words") { words.adapter?.itemCount == 8 }
        assertTrue(AppDriver.visibleTexts(words).containsAll(listOf("猫", "风景")))

        // A word of only spaces is refused with a toast. The sequence drains every started
        // activity recorded so far, and none may be TikTokActivity.
        search.findViewById<EditText>(R.id.et_keyword).setText("  ")
        search.findViewById<View>(R.id.tv_search).performClick()
        AppDriver.idle(200)
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast())
        val app = shadowOf(RuntimeEnvironment.getApplication())
        assertTrue(generateSequence { app.nextStartedActivity }.none { it.component?.className == TikTokActivity::class.java.name })

        search.findViewById<EditText>(R.id.et_keyword).setText("夜景")
        search.findViewById<View>(R.id.tv_search).performClick()
        // A typed word opens TikTokActivity with the videos found for it.
        assertEquals(listOf("200002", "200026"), videos(pagerOf(screen(TikTokActivity::class.java).window.decorView)).map { it.id })

        // Tapping a hot word searches for it the same way a typed word does.
        words.getChildAt(0).performClick() // 猫
        val found = screen(TikTokActivity::class.java)
        assertEquals(1, found.intent.getIntExtra("businessType", 0))
        assertEquals(listOf("200007", "200010"), videos(pagerOf(found.window.decorView)).map { it.id })
    }

    @Test
    fun hottestRankingOpensTheVideoScreenAtTheTappedVideo() {
        val pager = feed()
        page(pager, 0).findViewById<View>(R.id.ll_Hottest).performClick()
        val hottest = screen(HottestVideoActivity::class.java)
        val rows = hottest.findViewById<RecyclerView>(R.id.rv_videos)
        // More than two rows must be laid out before row 2 can be tapped.
        AppDriver.waitFor("ranking") { rows.childCount > 2 }
        // The first row's texts include its score of 9975 with the suffix attached.
        assertTrue(AppDriver.visibleTexts(rows.getChildAt(0)).contains("9975热度"))

        rows.getChildAt(2).performClick()
        val video = screen(TikTokActivity::class.java)
        assertEquals(3, video.intent.getIntExtra("businessType", 0))
        val list = pagerOf(video.window.decorView)
        // The tapped row's video sits at index 2 of the passed list, and the screen moves to it
        // and plays it.
        assertEquals("200010", videos(list)[2].id)
        AppDriver.waitFor("the tapped video playing") { playing(list, 2) != null }
        assertEquals(2, list.currentItem)
    }

    /**
     * The agreement dialog is the latest dialog, but only while it is showing and contains
     * buAgree; otherwise this is null.
     */
    private fun agreement() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.buAgree) != null }

    @Test
    fun consentComesFirstThenTheBenefitOfferOnceThenInit() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val main = AppDriver.mainScreen()
        AppDriver.waitFor("the agreement") { agreement() != null }
        // Draining the services already recorded means a later nextStartedService can only come
        // from init.
        while (app.nextStartedService != null) continue // the splash's own start of the call service
        agreement()!!.findViewById<View>(R.id.buAgree).performClick()
        var offer: MemberBenefitsDialog? = null
        AppDriver.waitFor("the member-benefit offer") {
            offer = main.supportFragmentManager.findFragmentByTag("memberBenefits") as MemberBenefitsDialog?
            offer?.view != null
        }
        assertTrue(PrivacyUtil.isPrivacyAgree())
        // After consent, but before the offer is answered, no service has been started.
        assertNull(app.nextStartedService) // init waits for the offer
        offer!!.requireView().findViewById<View>(R.id.btn_open_member).performClick()
        // Accepting the offer lets init run, and init starts IncomingPhoneService.
        AppDriver.waitFor("init") { app.nextStartedService?.component?.className == IncomingPhoneService::class.java.name }
        AppDriver.waitFor("the toast") { ShadowToast.getTextOfLatestToast() == "领取成功" }
        val again = AppDriver.mainScreen() // a later start asks for neither
        AppDriver.idle(500)
        assertNull(agreement())
        assertNull(again.supportFragmentManager.findFragmentByTag("memberBenefits"))
    }

    @Test
    fun mainScreensWayBackToTheAgreementShowsItWhileConsentIsMissing() {
        val main = AppDriver.mainScreen()
        AppDriver.waitFor("the agreement") { agreement() != null }
        val first = agreement()
        val home = AppDriver.openTab(main, 0) as HomeFragment
        // While consent is missing, this call shows a new agreement dialog, distinct from the
        // first.
        home.showPrivacyAgreement()
        AppDriver.waitFor("the agreement again") { agreement().let { it != null && it !== first } }
        agreement()!!.findViewById<View>(R.id.buAgree).performClick()
        AppDriver.waitFor("consent") { PrivacyUtil.isPrivacyAgree() }
        // Once consent is stored, the same call shows nothing, so the latest dialog is still the
        // one from before the call.
        val last = ShadowDialog.getLatestDialog()
        home.showPrivacyAgreement()
        AppDriver.idle(300)
        assertSame(last, ShadowDialog.getLatestDialog())
    }

    @Test
    fun colourRingtoneOpensTheOrderPageAndItsCloseWorks() {
        val pager = feed()
        // Counts DialogClosedEvent posts.
        val closed = object { var n = 0; @Subscribe fun on(e: DialogClosedEvent) { n++ } }
        EventBus.getDefault().register(closed)
        page(pager, 0).findViewById<View>(R.id.tv_color_ringtone).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // The web view loads the ringtone page on the local host with the first video's id.
        assertEquals("$host/page/ringtone?videoId=200001", shadowOf(dialog.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        dialog.findViewById<View>(R.id.but_close).performClick()
        AppDriver.idle(100)
        assertFalse(dialog.isShowing)
        EventBus.getDefault().unregister(closed)
        // Closing dismisses the dialog and posts exactly one DialogClosedEvent.
        assertEquals(1, closed.n)
    }
}
