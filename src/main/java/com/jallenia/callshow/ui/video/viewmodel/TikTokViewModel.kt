/*
 * Fetches paged video lists for a category, the user's liked videos and a keyword search, and
 * publishes each successful response into the shared videos LiveData. Each call passes launch a
 * request block and a block that handles the returned result.
 */
package com.jallenia.callshow.ui.video.viewmodel

import androidx.lifecycle.MutableLiveData
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.api
import com.jallenia.base.data.net.execute
import com.jallenia.callshow.ui.func.viewmodel.FuncViewModel

class TikTokViewModel : FuncViewModel() {
    /**
     * One LiveData serves all three list loads, so observers see whichever response arrived last,
     * whatever its source.
     */
    val videos = MutableLiveData<Any>()
    var categoryPage = 0
    var likePage = 0
    private var searchPage = 0
    private var searchWord = ""

    fun loadCategoryVideos(categoryId: String) {
        launch(
            {
                // The page is incremented before the request, so the first call from 0 asks for
                // page 1; a failed request gives its number back.
                categoryPage++
                execute {
                    api.getClassifyVideos(hashMapOf("categoryId" to categoryId, "page" to categoryPage.toString()))
                }
            },
            { if (it is Result.Success) videos.value = it.data else categoryPage-- }
        )
    }

    fun loadMyLikeVideos() {
        launch(
            {
                likePage++
                execute { api.getMyLikeVideo(hashMapOf("page" to likePage.toString())) }
            },
            { if (it is Result.Success) videos.value = it.data else likePage-- }
        )
    }

    /**
     * onSuccess runs only for Result.Success; other results are ignored.
     */
    fun likeVideo(videoId: String, onSuccess: (Any?) -> Unit) {
        launch(
            { execute { api.likeVideo(hashMapOf("id" to videoId)) } },
            { if (it is Result.Success) onSuccess(it.data) }
        )
    }

    fun searchVideos(keyword: String) {
        // A new keyword starts again from its first page.
        if (keyword != searchWord) {
            searchWord = keyword
            searchPage = 0
        }
        launch(
            {
                searchPage++
                execute { api.searchVideo(hashMapOf("searchWord" to keyword, "page" to searchPage.toString())) }
            },
            { if (it is Result.Success) videos.value = it.data else searchPage-- }
        )
    }
}
