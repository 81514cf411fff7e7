/*
 * Loads video categories and paged category videos through the shared API and publishes them
 * through LiveData. Each load builds a string parameter map, runs the call through execute inside
 * launch and handles only Result.Success. Any other result leaves the LiveData values unchanged.
 */
package com.jallenia.callshow.ui.tab.classify.viewmodel

import androidx.lifecycle.MutableLiveData
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.VideoBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi

/**
 * 分类视图模型
 */
class ClassifyViewModel : BaseViewModel<BaseRepository<*>>() {
    // 分类列表
    val categoriesLiveData = MutableLiveData<Any>()

    // 视频列表
    val videosLiveData = MutableLiveData<List<VideoBean>>()

    // 指定分类的视频列表
    val specialVideosLiveData = MutableLiveData<List<VideoBean>>()

    // 加载分类列表
    fun loadCategories() {
        launch(block = {
            execute {
                val params = HashMap<String, String>()
                // The category request sends an empty parameter map.
                getApi().getVideoCategory(params)
            }
        }, success = { response ->
            if (response is Result.Success) {
                categoriesLiveData.value = response.data
            }
        })
    }

    // 加载视频
    fun loadVideos(categoryId: String, page: Int) {
        launch(block = {
            val params = HashMap<String, String>()
            params["categoryId"] = categoryId
            params["page"] = "$page"
             execute { getApi().getClassifyVideos(params) }
        }, success = { response ->
            if (response is Result.Success) {
                // Results for this one fixed category id also go to specialVideosLiveData. Every
                // category, this one included, still updates videosLiveData.
                if (categoryId == "315897") {
                    specialVideosLiveData.value = response.data
                }
                videosLiveData.value = response.data
            }
        })
    }
}
