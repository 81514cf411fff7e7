/*
 * Shows a full-screen video feed. It reads launch extras that say where videos come from, puts
 * TikTokFragment in the container and feeds it from the view model's video LiveData. loadData and
 * the fragment's load-more callback both start requests. Every result reaches handleVideoList
 * through the observer. That method either shows a whole list from videoIndex or appends to the
 * one shown. After the first whole list for types 4 and 5, videoIndex becomes -1, so later batches
 * append. When the screen is destroyed, an interstitial ad is started on whatever activity is then
 * on top.
 */
package com.jallenia.callshow.ui.video.ui

import android.app.Activity
import com.csxx.coolcallshow.R
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.data.bean.VideoBean
import com.jallenia.base.util.Utils
import com.gyf.immersionbar.ImmersionBar
import com.umeng.analytics.MobclickAgent
import com.umeng.umcrash.UMCrash
import com.jallenia.callshow.databinding.ActivityTikTokBinding
import unnamed.VideoViewModel

class TikTokActivity : AdBaseActivity<VideoViewModel, ActivityTikTokBinding>() {
    companion object

    /**
     * Start position in the passed list. For types 4 and 5, the value -1 means the passed list has
     * already been shown, so further results are appended.
     */
    private var videoIndex: Int = 0
    private lateinit var videoList: List<VideoBean>
    /**
     * Falls back to 2, which is a search by keyword, when the launch intent has no businessType
     * extra.
     */
    private var businessType: Int = 2
    private lateinit var keyword: String
    private lateinit var categoryId: String
    /**
     * Page number passed to loadCategoryPage or loadPage when types 4 and 5 resume from a passed
     * list.
     */
    private var currentPage = 1

    private lateinit var tikTokFragment: TikTokFragment


    override fun getLayoutId(): Int = R.layout.activity_tik_tok


    override fun initDataObserver() {
        mViewModel.videoLiveData().observe(this@TikTokActivity) {
            handleVideoList(it)
        }
    }

    override fun initVar() {
        // Missing string extras become empty strings and a missing list becomes empty, so no
        // lateinit field is left unset.
        businessType = intent.getIntExtra("businessType", businessType)
        keyword = intent.getStringExtra("keyword") ?: ""
        categoryId = intent.getStringExtra("categoryId") ?: ""
        currentPage = intent.getIntExtra("currentPage", currentPage)
        videoIndex = intent.getIntExtra("videoIndex", 0)
        videoList = intent.getParcelableArrayListExtra("videoList") ?: arrayListOf()
    }

    override fun initView() {
        ImmersionBar.with(this).titleBar(mDataBinding.back).init()


        initFragment()
        mDataBinding.back.setOnClickListener {
            MobclickAgent.onEvent(Utils.getApp(), "video_times")
            finish()
        }
    }

    private fun initFragment() {
         tikTokFragment = TikTokFragment.newInstance(
            hideViewIds = arrayListOf(
                R.id.tv_similar_video,
                R.id.ll_Hottest
            )
        )
        // Load-more calls loadData again. For type 4 with videoIndex already -1, that repeats
        // loadClassifyVideos with the same categoryId.
        tikTokFragment.setOnLoadMoreListener(object : TikTokFragment.OnLoadMoreListener {
            override fun onLoadMore() {
                // Types 3 and 6 only show the list they were given, so they ignore load-more
                // requests.
                if (businessType != 3 && businessType != 6) loadData()

            }
        })
        // The commit runs at once, and state loss is allowed, so adding the fragment does not
        // throw if state was already saved.
        supportFragmentManager.beginTransaction().add(com.jallenia.ad.R.id.container, tikTokFragment)
            .commitNowAllowingStateLoss()
    }


    /**
     * Example for type 4 with videoIndex 3: the passed list is posted and shown from position 3,
     * which sets videoIndex to -1. The page request's result is then appended.
     */
    override fun loadData() {
        when (businessType) {
            1, //1、2: 请求搜索视频列表
            2,
                -> mViewModel.searchVideos(keyword)

            3, 6,//3、6: 直接使用传入的视频列表
                -> mViewModel.videoLiveData().value = videoList

            4 -> {  // 4: 分类视频列表
                if (videoIndex == -1) {
                    mViewModel.loadClassifyVideos(categoryId)
                } else {
                    mViewModel.videoLiveData().value = videoList
                    //加载下一页
                    mViewModel.loadCategoryPage(categoryId, currentPage)
                }

            }
            5 -> { //5: 默认视频列表
                if (videoIndex == -1) {
                    mViewModel.loadDefault()
                } else {
                    mViewModel.videoLiveData().value = videoList
                    //加载下一页
                    mViewModel.loadPage(currentPage)
                }
            }
        }
    }


    /**
     * Types 1 and 2 always append. Types 3 and 6 always replace the list and keep videoIndex as it
     * is.
     */
    private fun handleVideoList(videos: List<VideoBean>) {
        when (businessType) {
            1, //1、2: 追加搜索结果
            2,
                -> tikTokFragment.appendVideos(videos,false)

            3, 6, //3、6: 从传入的位置开始显示
                -> tikTokFragment.setVideoList(videos, videoIndex)
            4 -> {  // 4: 分类视频列表
                if (videoIndex == -1) {
                    tikTokFragment.appendVideos(videos, false)
                } else {
                    tikTokFragment.setVideoList(videos, videoIndex)
                    // Reset so that the next batch is appended instead of replacing what is shown.
                    videoIndex = -1
                }

            }
            5 -> { //5: 默认视频列表
                if (videoIndex == -1) {
                    tikTokFragment.appendVideos(videos, false)
                } else {
                    tikTokFragment.setVideoList(videos, videoIndex)
                    videoIndex = -1
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // When only the application context is on top, there is no activity to show an ad on.
        if (Utils.getTopActivityOrApp() !is Activity) {
            return
        }
        // The delay lets the top activity be looked up again when the ad starts, instead of using
        // the one found here.
        mHandler.postDelayed({
            showInterstitialAd()
        },200)

    }

    /**
     * The cast throws if the top is not an AdBaseActivity. The throwable is sent to crash logging
     * instead of ending the app.
     */
    private fun showInterstitialAd() {
        try {
            (Utils.getTopActivityOrApp() as AdBaseActivity<*, *>).startInterstitial()
        }catch (e: Throwable){
            UMCrash.generateCustomLog(e, "TikTokActivity onDestroy, topActivityOrApp is not activity")
        }
    }
}
