/*
 * Drives the classification tab under Robolectric against a local backend that setUp starts and
 * tearDown hands to AppDriver.close for every test. The tests check the tab titles and pager size,
 * one category's grid paging to its last page and then refreshing, the empty view of a category
 * with no videos, and the extras a tapped cell puts on the intent for TikTokActivity. Most tests
 * reach their grid through category. It opens tab 1 of the main screen, waits for six tabs,
 * selects one, and then waits for that page's fragment and its first page of data.
 */
package com.csxx.coolcallshow

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import backend.BackendServer
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.google.android.material.tabs.TabLayout
import com.jallenia.base.data.bean.VideoBean
import com.jallenia.callshow.ui.tab.classify.adapter.VideoFlowAdapter
import com.jallenia.callshow.ui.tab.classify.ui.ClassifyDetailFragment
import com.jallenia.callshow.ui.video.ui.TikTokActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ClassificationTabFragment

/** The classify tab: categories as tabs, each a paged 2-column grid; a tap opens the video screen. */
@RunWith(RobolectricTestRunner::class)
class ClassifyTest {
    /**
     * Null until setUp assigns it, so tearDown always has a value to pass to AppDriver.close.
     */
    private var backend: BackendServer? = null

    @Before
    fun setUp() {
        AppDriver.device()
        backend = AppDriver.startBackend()
    }

    @After
    fun tearDown() {
        AppDriver.close(backend)
    }

    /** The classify tab, its categories loaded, showing category [index]'s grid once its first page is in. */
    private fun category(index: Int): Pair<ClassifyDetailFragment, VideoFlowAdapter> {
        val tab = AppDriver.openTab(AppDriver.mainScreen(), 1) as ClassificationTabFragment
        val tabs = tab.requireView().findViewById<TabLayout>(R.id.tab_layout)
        // The tabs appear only after the categories load, and getTabAt(index) would return null
        // before then.
        AppDriver.waitFor("categories") { tabs.tabCount == 6 }
        tabs.getTabAt(index)!!.select()
        var detail: ClassifyDetailFragment? = null
        AppDriver.waitFor("category $index") {
            // ViewPager2's FragmentStateAdapter tags each page fragment with "f" plus its item id,
            // which by default equals the position. The loop re-reads the tag until that page is
            // created and resumed.
            detail = tab.childFragmentManager.findFragmentByTag("f$index") as ClassifyDetailFragment?
            detail?.isResumed == true
        }
        val adapter = grid(detail!!).adapter as VideoFlowAdapter
        // Polls the view model's LiveData rather than the adapter's size, so a category whose
        // first page is empty still counts as loaded.
        AppDriver.waitFor("first page") { detail!!.mViewModel.videosLiveData.value != null }
        // The local var is captured by the lambdas above, so Kotlin cannot smart-cast it and !! is
        // needed.
        return detail!! to adapter
    }

    private fun grid(f: ClassifyDetailFragment) = f.requireView().findViewById<RecyclerView>(R.id.recycler_view)

    /** Scrolls to the footer, which asks for the next page. */
    private fun scrollToEnd(f: ClassifyDetailFragment, adapter: VideoFlowAdapter) {
        // The last adapter position is the load-more footer, so bringing it into view asks for the
        // next page. The 300 ms idle lets that request go out.
        grid(f).scrollToPosition(adapter.itemCount - 1)
        AppDriver.idle(300)
    }

    @Test
    fun categoriesAreTheTabs() {
        val tab = AppDriver.openTab(AppDriver.mainScreen(), 1) as ClassificationTabFragment
        val tabs = tab.requireView().findViewById<TabLayout>(R.id.tab_layout)
        AppDriver.waitFor("categories") { tabs.tabCount == 6 }
        assertEquals(listOf("热门", "风景", "萌宠", "动漫", "精选", "铃声"), (0 until 6).map { tabs.getTabAt(it)!!.text })
        assertEquals(6, tab.requireView().findViewById<ViewPager2>(R.id.view_pager).adapter!!.itemCount)
    }

    @Test
    fun gridPagesOnUntilAnEmptyPageAndRefreshStartsOver() {
        val (detail, adapter) = category(0) // 11 videos: 10, then 1, then none
        assertEquals(10, adapter.data.size)
        scrollToEnd(detail, adapter)
        AppDriver.waitFor("page 2") { adapter.data.size == 11 }
        scrollToEnd(detail, adapter)
        // The second scroll asks for a third page, which comes back empty, so the load-more module
        // switches to End instead of adding rows.
        AppDriver.waitFor("the end") { adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End }
        assertEquals(11, adapter.data.size)
        val refresh = detail.requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
        // SwipeRefreshLayout offers no public way to fire its listener, so the private mListener
        // field is read by reflection and onRefresh is called as a pull would call it.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // Refreshing reloads page 1, replacing the 11 rows with 10 rather than appending to them.
        AppDriver.waitFor("page 1 again") { adapter.data.size == 10 }
    }

    @Test
    fun categoryWithoutVideosShowsTheEmptyView() {
        val (detail, adapter) = category(5)
        assertEquals(0, adapter.data.size)
        // A childCount of 1 means the empty view is the only child laid out in the grid.
        AppDriver.waitFor("empty view") { adapter.hasEmptyView() && grid(detail).childCount == 1 }
        assertEquals(listOf("暂无内容"), AppDriver.visibleTexts(grid(detail)).filter { it == "暂无内容" })
    }

    @Test
    fun tapOpensTheVideoScreenAtThatVideo() {
        val (detail, adapter) = category(1)
        grid(detail).scrollToPosition(2)
        AppDriver.idle(200)
        // The scroll and idle before this make sure position 2 has a bound view holder; without
        // them this lookup could return null and the !! would throw.
        grid(detail).findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // Robolectric records started activities instead of launching them, and
        // nextStartedActivity returns the earliest one not yet read.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(TikTokActivity::class.java.name, intent.component!!.className)
        assertEquals(4, intent.getIntExtra("businessType", 0))
        assertEquals(2, intent.getIntExtra("videoIndex", -1))
        assertEquals("315892", intent.getStringExtra("categoryId"))
        // Only the first page had loaded before the tap, so the current page passed on is 1.
        assertEquals(1, intent.getIntExtra("currentPage", 0))
        assertEquals(adapter.data, intent.getParcelableArrayListExtra<VideoBean>("videoList"))
    }
}
