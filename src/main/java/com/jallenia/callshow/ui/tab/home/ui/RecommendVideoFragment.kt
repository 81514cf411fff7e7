/*
 * Shows a feed of recommended videos by putting a child video fragment inside a pull-to-refresh
 * layout and feeding it pages from the home view model. Before the first load, a page number saved
 * earlier the same day is restored, so the feed goes on from that page. The isRefreshLoad flag
 * goes with every load. Pull-to-refresh sets it to true, so the child replaces its list. The
 * child's load-more callback sets it to false, so new videos are appended.
 */
package com.jallenia.callshow.ui.tab.home.ui

import android.os.Bundle
import android.text.TextUtils
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.constants.CacheKey
import com.jallenia.base.data.bean.VideoBean
import com.jallenia.base.util.MMKVUtil
import com.jallenia.base.util.TimeUtil
import com.jallenia.callshow.ui.video.ui.TikTokFragment
import com.csxx.coolcallshow.R
import com.jallenia.callshow.databinding.FragmentRecommendVideoBinding
import com.jallenia.callshow.ui.tab.home.viewmodel.HomeViewModel

/**
 * 页面描述：推荐视频
 */
class RecommendVideoFragment : BaseLazyFragment<HomeViewModel, FragmentRecommendVideoBinding>() {

    private lateinit var tikTokFragment: TikTokFragment
    /**
     * Starts as true, so the first lazy load counts as a refresh.
     */
    private var isRefreshLoad = true

    companion object {
        private  val PAGE_DATA_KEY = CacheKey.RECOMMEND_VIDEO_PAGE_DATA
        fun newInstance(): RecommendVideoFragment {
            val args = Bundle()
            val fragment = RecommendVideoFragment()
            fragment.arguments = args
            return fragment
        }
    }
    override fun getLayoutId() = R.layout.fragment_recommend_video

    override fun initDataObserver() {
        mViewModel.recommendVideos.observe(this){
            onVideosLoaded(it)
        }
    }

    override fun initVar() {
        // 读取持久化的页面数据（页码:时间戳），当天有效
        val pageData = MMKVUtil.get(PAGE_DATA_KEY) as String
        // The saved value has the form page:timestamp. For example, "3:<a time from today>" sets
        // page 3, while a value saved yesterday leaves the view model's own starting page in
        // place.
        if (!TextUtils.isEmpty(pageData)){
            val data = pageData.split(":")
            val index = data[0].toInt()
            val time = data[1].toLong()
            if (TimeUtil.isToday(time)){
                mViewModel.page = index
            }
        }
    }

    override fun initView() {
        mDataBinding.refreshLayout.setColorSchemeResources(R.color.colorPrimary)
        mDataBinding.refreshLayout.setOnRefreshListener { onRefresh() }
        // The child must be attached here, before any result arrives, because onVideosLoaded
        // writes to tikTokFragment directly.
        addTikTokFragment()
    }

    override fun lazyLoadData() {
        mViewModel.loadRecommendVideos(isRefreshLoad)
    }

    override fun appFromBackground() {

    }

    private fun addTikTokFragment() {
        tikTokFragment = TikTokFragment.newInstance()
        tikTokFragment.setOnLoadMoreListener(object : TikTokFragment.OnLoadMoreListener { override fun onLoadMore() { isRefreshLoad = false
            lazyLoadData()} })
        // 在自定义Fragment中使用getChildFragmentManager时，创建Fragment使用commitNowAllowingStateLoss
        val transaction = childFragmentManager.beginTransaction()
        transaction.add(R.id.fl_container, tikTokFragment).commitNowAllowingStateLoss()
    }

    private fun onVideosLoaded(videos: List<VideoBean>) {
        // 视频列表加载后的回调
        mDataBinding.refreshLayout.isRefreshing = false
        // The flag's value when the result arrives decides whether the child replaces or extends
        // its list.
        tikTokFragment.appendVideos(videos, isRefreshLoad)
    }


    private fun onRefresh() {
        isRefreshLoad = true
        lazyLoadData()
        // The spinner is cleared after 2000 ms even if no result comes back. A result clears it
        // sooner in onVideosLoaded.
        mDataBinding.refreshLayout.postDelayed({ this.stopRefresh() }, 2000)
    }

    private fun stopRefresh() {
        mDataBinding.refreshLayout.isRefreshing = false
    }


}
