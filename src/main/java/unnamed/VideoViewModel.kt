/*
 * Pages through category videos, the user's liked videos or search results, and likes single
 * videos, through launch and execute. Each list loader builds a string map of request parameters
 * from its own page counter. Every loader publishes a successful page to the one shared videos
 * LiveData, so the latest successful response of any loader replaces what observers see. Liking
 * reports its result through a callback instead of the LiveData.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.jallenia.base.data.bean.LikeVideoBean
import com.jallenia.base.data.bean.VideoBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.api
import com.jallenia.base.data.net.execute

class VideoViewModel : VideoSettingsViewModel() {
    // Page counters are advanced before every request, so each call fetches the next page; a
    // failed request gives its number back.
    private var searchPage = 0
    private var searchWord = ""
    /**
     * Public and writable, so callers can set the category position directly; loadCategoryPage
     * sets it before loading.
     */
    var classifyPage = 0
    var likePage = 0
    /**
     * Each success replaces the value rather than appending, so observers get only the newest
     * page.
     */
    val videos: MutableLiveData<List<VideoBean>> = MutableLiveData<List<VideoBean>>()

    fun videoLiveData() = videos

    /** Pages on from [page], the last page the caller already holds. */
    fun loadCategoryPage(categoryId: String, page: Int) {
        classifyPage = page
        loadClassifyVideos(categoryId)
    }

    /**
     * Continues from the current likePage and does not reset it.
     */
    fun loadDefault() = loadMyLikeVideos()

    fun loadPage(page: Int) {
        // With page 2, likePage becomes 2 and the request then asks for page 3.
        likePage = page
        loadMyLikeVideos()
    }

    fun loadClassifyVideos(categoryId: String) {
        launch({
            // Incremented before the request, so the first call asks for page 1.
            classifyPage++
            val params = HashMap<String, String>()
            params["categoryId"] = categoryId
            params["page"] = classifyPage.toString()
            execute<List<VideoBean>?>({
                api.getClassifyVideos(
                    params
                )
            })
        }, { result ->
            if (result is Result.Success<List<VideoBean>?>) {
                // The data may be null, and a null is still posted as the new value.
                videos.value = result.data
            } else {
                classifyPage--
            }
        })
    }

    fun loadMyLikeVideos() {
        launch({
            // Uses the same pre-increment as classifyPage, so the first call fetches page 1.
            likePage++
            val params = HashMap<String, String>()
            params["page"] = likePage.toString()
            execute<List<VideoBean>?>({
                api.getMyLikeVideo(
                    params
                )
            })
        }, { result ->
            if (result is Result.Success<List<VideoBean>?>) {
                videos.value = result.data
            } else {
                likePage--
            }
        })
    }

    fun likeVideo(videoId: String, onSuccess: (LikeVideoBean) -> Unit) {
        launch({
            val params = HashMap<String, String>()
            params["id"] = videoId
            // Liking has no page counter, so a failure needs no rollback.
            execute<LikeVideoBean?>({ api.likeVideo(params) })
        }, { result ->
            if (result is Result.Success<LikeVideoBean?>) {
                // A success with null data skips onSuccess, and a failure calls nothing at all.
                result.data?.let(onSuccess)
            }
        })
    }

    fun searchVideos(keyword: String) {
        // A new keyword starts again from its first page.
        if (keyword != searchWord) {
            searchWord = keyword
            searchPage = 0
        }
        launch({
            searchPage++
            val params = HashMap<String, String>()
            params["searchWord"] = keyword
            params["page"] = searchPage.toString()
            execute<List<VideoBean>?>({
                api.searchVideo(
                    params
                )
            })
        }, { result ->
            if (result is Result.Success<List<VideoBean>?>) {
                videos.value = result.data
            } else {
                searchPage--
            }
        })
    }
}
