/*
 * Supplies a "mine" screen with the user's saved call shows, active wallpapers, recommended videos
 * and liked videos, and handles access-token login. Each method passes a work lambda to the base
 * class's launch. That lambda's return value goes to a second lambda, which publishes it to a
 * private LiveData field that the screen reads through the matching getter. Local records come
 * from ShowDao, and the shared Gson parses each record's JSON string into a VideoBean. Remote
 * calls go through getApi inside execute, and only a Result.Success updates state.
 */
package com.jallenia.callshow.ui.tab.mine.viewmodel

import android.app.WallpaperManager
import androidx.lifecycle.MutableLiveData
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.VideoBean
import com.jallenia.base.data.model.CurrentSettings
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import com.jallenia.base.manager.LoginManager
import com.jallenia.base.util.CommonUtil
import com.jallenia.base.util.Utils
import com.jallenia.callshow.ui.func.dao.ShowRepository
import com.google.gson.Gson
import java.io.File

class MineViewModel : BaseViewModel<BaseRepository<*>>() {
    private val loginResultLiveData = MutableLiveData<Boolean>()
    private val recommendVideosLiveData = MutableLiveData<List<VideoBean>>()
    private val myCallShowsLiveData = MutableLiveData<List<CurrentSettings>>()
    private val wallpapersLiveData = MutableLiveData<List<CurrentSettings>>()
    private val likeVideosLiveData = MutableLiveData<List<VideoBean>>()
    /**
     * Created on first use and shared by every load method to parse the stored videoDataStr JSON.
     */
    private val gson by lazy { Gson() }

    /**
     * Deletes one stored record per VideoBean id. onCompleted runs from the completion lambda
     * after the loop, and an empty set just calls it.
     */
    fun deleteVideos(willDelSet: HashSet<VideoBean>, onCompleted: () -> Unit) {
        launch(
            {
                for (videoBean in willDelSet) {
                    ShowRepository.deleteShow(videoBean.id)
                }
            },
            { onCompleted() }
        )
    }

    fun loadMyCallShows() {
        launch(
            {
                // type 1: call shows
                val showList = ShowRepository.queryCurrentShowByType(1)
                val myCallShows = mutableListOf<CurrentSettings>()
                for (show in showList) {
                    // The id and cover come from the parsed JSON, while the playable path comes
                    // from the record itself. No file-existence check is made here, unlike in
                    // loadWallpapers.
                    val videoBean = gson.fromJson(show.videoDataStr, VideoBean::class.java)
                    val currentSettings = CurrentSettings(
                        "我的来电秀",
                        videoBean.coverImgUrl,
                        show.filePath,
                        1,
                        videoBean.id
                    )
                    myCallShows.add(currentSettings)
                }
                myCallShows
            }, myCallShowsLiveData::setValue
        )
    }

    fun getMyCallShowsLiveData() = myCallShowsLiveData

    fun loadWallpapers() {
        launch(
            {
                val wallpapers = mutableListOf<CurrentSettings>()
                val wallpaperManager = WallpaperManager.getInstance(Utils.getApp())
                val wallpaperInfo = wallpaperManager.wallpaperInfo
                // only list wallpapers while the app's live wallpaper service is active
                if (wallpaperInfo == null || "com.jallenia.callshow.service.VideoWallpaperService" != wallpaperInfo.serviceName) {
                    // An empty list is still published, so observers see a cleared list while
                    // another wallpaper is active.
                    return@launch wallpapers
                }
                // type 2: wallpapers
                val showList = ShowRepository.queryCurrentShowByType(2)
                for (show in showList) {
                    val videoBean = gson.fromJson(
                        show.videoDataStr,
                        VideoBean::class.java
                    )
                    val file = File(show.filePath)
                    // Records whose file is gone are skipped, so the published list can be shorter
                    // than the query result.
                    if (file.exists()) {
                        val currentSettings = CurrentSettings(
                            "我的壁纸",
                            videoBean.coverImgUrl,
                            file.absolutePath,
                            2
                        )
                        // An entry equal to one already added is dropped, so the first occurrence
                        // wins.
                        if (!wallpapers.contains(currentSettings)) {
                            wallpapers.add(currentSettings)
                        }
                    }
                }
                wallpapers
            },
            wallpapersLiveData::setValue
        )
    }

    fun getWallpapersLiveData() = wallpapersLiveData

    fun loadRecommendVideos() {
        launch(
            {
                val showList = ShowRepository.queryHistorySettings().toMutableList()
                showList.reverse()
                val videos = mutableListOf<VideoBean>()
                // Only the first record for each videoId is kept.
                val seenVideoIds = mutableListOf<String>()
                for (show in showList) {
                    if (seenVideoIds.contains(show.videoId)) continue
                    seenVideoIds.add(show.videoId)

                    val videoBean: VideoBean = gson.fromJson(
                        show.videoDataStr,
                        VideoBean::class.java
                    )
                    videos.add(videoBean)
                    // Stops after 100 distinct videos. For example, 150 records holding 120
                    // distinct ids publish the first 100 distinct ids in query order.
                    if (videos.size >= 100) break
                }
                videos
            },
            recommendVideosLiveData::setValue
        )
    }

    fun getRecommendVideosLiveData() = recommendVideosLiveData

    fun getLoginResultLiveData() = loginResultLiveData

    fun getLikeVideosLiveData() = likeVideosLiveData

    fun loadLikeVideos(page: Int) {
        launch({
            val params = HashMap<String, String>().apply {
                put("page", page.toString())
            }

            execute {
                getApi().getMyLikeVideo(params)
            }
        }, {
            // Non-success results are ignored, so on failure the LiveData keeps the previous
            // page's value.
            if (it is Result.Success) {
                likeVideosLiveData.value = it.data
            }
        })
    }

    /**
     * 使用 accessToken 登录
     */
    fun loginWithAccessToken(accessToken: String) {
        launch({
            val params = HashMap<String, String>().apply {
                put("accessToken", accessToken)
                put("realChannel", CommonUtil.getRealChannel())
            }

            execute {
                getApi().doMobileCodeLogin(params)
            }
        }, {
            if (it is Result.Success) {
                // The login data is stored before true is posted, so observers reacting to true
                // can read it. A failed login posts nothing, so false is never emitted.
                LoginManager.setLoginInfo(it.data)
                loginResultLiveData.setValue(true)
            }
        })
    }

    /**
     * 禁用所有来电秀
     */
    fun disableAllShows(onCompleted: () -> Unit) {
        launch(
            {
                // Every call-show record is marked not alive and saved one at a time. onCompleted
                // runs after all updates, or at once when none are stored.
                ShowRepository.queryCurrentShowByType(1)
                    .forEach {
                        it.isAlive = false
                        ShowRepository.insertShow(it)
                    }
            }, { onCompleted() }
        )
    }
}
