/*
 * Loads the home screen's recommended videos, today's ranking and hot words, and publishes each
 * through its own LiveData. Each loader passes a request to launch with execute, then stores the
 * data only when the result is Result.Success. The recommend loader also shares the page counter
 * and saves progress through MMKVUtil.
 */
package com.jallenia.callshow.ui.tab.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.constants.CacheKey
import com.jallenia.base.data.bean.VideoBean
import com.jallenia.base.data.bean.VideoHotWordBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import com.jallenia.base.util.MMKVUtil

/**
 * 首页
 */
class HomeViewModel : BaseViewModel<BaseRepository<*>>() {

    /**
     * Recommend page counter, starting at 0 and raised before each request, so the first call
     * sends page 1; nothing here resets it.
     */
    var page = 0

    val recommendVideos = MutableLiveData<List<VideoBean>>()//推荐
    val hotWords = MutableLiveData<List<VideoHotWordBean>>()// 热词
    val todayRanking = MutableLiveData<List<VideoBean>>()//hot


    /**
     * 获取推荐视频
     */
    fun loadRecommendVideos(isRefresh: Boolean) {
        launch(
            block = {
                if (isRefresh) {
                    // Both branches advance the page, so a refresh also asks for the next page
                    // rather than page 1.
                    page++
                } else {
                    page++
                }

                val params = hashMapOf<String, String>()
                params["page"] = page.toString()
                execute { getApi().getRecommendVideos(params) }
            },
            success = { result ->
                if (result is Result.Success) {
                    // Saved only after success as "page:millis", e.g. page 3 gives "3:" followed
                    // by the current time in milliseconds.
                    MMKVUtil.save(
                        CacheKey.RECOMMEND_VIDEO_PAGE_DATA, "${page}:${System.currentTimeMillis()}"
                    )
                    // Other results leave the LiveData unchanged, so observers see only successful
                    // data.
                    recommendVideos.value = result.data
                }
            }
        )

    }

    /**
     * 获取今日热门
     */
    fun loadTodayRanking() {
        launch(
            block = {
                execute {
                    // This request sends an empty parameter map.
                    val params = hashMapOf<String, String>()
                    getApi().getTodayVideoRanking(params)
                }
            },
            success = { result ->
                if (result is Result.Success) {
                    todayRanking.value = result.data
                }
            }
        )
    }

    /**
     * 获取热词
     */
    fun loadHotWords() {
        launch(
            block = {
                execute {
                    // This request sends an empty parameter map as well.
                    val params = hashMapOf<String, String>()
                    getApi().getVideoHotWords(params)
                }
            },
            success = { result ->
                if (result is Result.Success) {
                    hotWords.value = result.data
                }
            }
        )

    }
}
