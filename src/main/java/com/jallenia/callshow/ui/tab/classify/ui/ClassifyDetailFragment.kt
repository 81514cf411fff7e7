/*
 * Shows a two-column, paged grid of videos for one category, with pull-to-refresh and load-more.
 * The category id comes from the arguments written by newInstance. lazyLoadData requests page 1
 * and the load-more listener requests the following pages. Every result comes back through the
 * videosLiveData observer, which uses currentPage to decide whether to replace or append.
 */
package com.jallenia.callshow.ui.tab.classify.ui

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.data.bean.VideoBean
import com.jallenia.base.util.MMKVUtil
import com.jallenia.base.util.SizeUtil
import com.jallenia.callshow.R
import com.jallenia.callshow.databinding.FragmentClassifyDetailBinding
import com.jallenia.callshow.view.CommonLoadMoreView
import com.jallenia.callshow.ui.tab.classify.adapter.VideoFlowAdapter
import com.jallenia.callshow.ui.tab.classify.viewmodel.ClassifyViewModel
import com.jallenia.callshow.ui.video.ui.TikTokActivity
import com.ralterix.android.tools.common.GridDividerItemDecoration

/**
 * 分类详情碎片
 */
class ClassifyDetailFragment :
    BaseLazyFragment<ClassifyViewModel, FragmentClassifyDetailBinding>() {
    private lateinit var categoryId: String
    private lateinit var videoFlowAdapter: VideoFlowAdapter
    /**
     * Holds the page last requested: 1 means the next result replaces the list, and higher values
     * make it append.
     */
    private var currentPage = 1 // 当前页码


    companion object {
        fun newInstance(categoryId: String): ClassifyDetailFragment {
            return ClassifyDetailFragment().apply {
                arguments = Bundle().apply {
                    putString("category_id", categoryId)
                }
            }
        }
    }

    override fun appFromBackground() {

    }

    override fun getLayoutId(): Int = R.layout.fragment_classify_detail


    override fun initDataObserver() {
        // A page 1 result replaces the list and stops the refresh spinner, while later pages
        // append. An empty page puts the footer into its end state: if page 3 returns nothing,
        // loadMoreEnd is called instead of loadMoreComplete.
        mViewModel.videosLiveData.observe(this, Observer { dataList ->
            if (currentPage == 1) {
                mDataBinding.swipeRefreshLayout.isRefreshing = false
                videoFlowAdapter.setList(dataList)
            } else {
                videoFlowAdapter.addData(dataList)
            }
            if (dataList.isNotEmpty()) {
                videoFlowAdapter.loadMoreModule.loadMoreComplete()
            } else {
                videoFlowAdapter.loadMoreModule.loadMoreEnd()
            }
        })
    }

    override fun initVar() {
        arguments?.let {
            // A missing key gives an empty id. With no arguments at all, the lateinit field stays
            // unset, so the fragment must be built through newInstance.
            categoryId = it.getString("category_id") ?: ""
        }

        // 初始化时重置壁纸设置标记
        MMKVUtil.save("WallpaperSettingsEvent", false)
    }

    override fun initView() {
        mDataBinding.swipeRefreshLayout.setColorSchemeResources(R.color.refresh_scheme_color)
        videoFlowAdapter = VideoFlowAdapter(arrayListOf())
        mDataBinding.recyclerView.layoutManager = GridLayoutManager(requireContext(),2)
        mDataBinding.recyclerView.adapter = videoFlowAdapter
        // The 12 dp grid gaps are added only when running under this one package name.
        if (context?.packageName == "com.csxm.fortunecallshow") {
            mDataBinding.recyclerView.addItemDecoration(
                GridDividerItemDecoration(SizeUtil.dp2px(12f))
            )
        }
        // 设置空布局
        videoFlowAdapter.setEmptyView(R.layout.layout_empty_view)
        // 设置加载更多view
        videoFlowAdapter.loadMoreModule.loadMoreView = CommonLoadMoreView()
        videoFlowAdapter.loadMoreModule.setOnLoadMoreListener {
            videoFlowAdapter.loadMoreModule.isEnableLoadMore = true
            // The pre-increment raises currentPage before the request, so the observer sees a
            // value above 1 and appends.
            mViewModel.loadVideos(categoryId, ++currentPage)
        }
        videoFlowAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = true
        bindListeners()
    }

    override fun lazyLoadData() {
        // Resetting to 1 makes the observer replace the list rather than append, and
        // pull-to-refresh reuses this path.
        currentPage = 1
        mViewModel.loadVideos(categoryId, currentPage)
    }

    private fun bindListeners() {
        videoFlowAdapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(requireContext(), TikTokActivity::class.java)
            intent.putExtra("businessType", 4)
            intent.putExtra("videoIndex", position)
            intent.putExtra("categoryId", categoryId)
            // The opened screen receives the list loaded so far, the tapped index and the page
            // counter, so it starts from the same paging position.
            intent.putExtra("currentPage", currentPage)
            intent.putParcelableArrayListExtra("videoList", adapter.data as ArrayList<VideoBean>)
            startActivity(intent)
        }
        mDataBinding.swipeRefreshLayout.setOnRefreshListener {
            lazyLoadData()
            // Stops the spinner after 2 seconds even when no result arrives. The observer only
            // clears it on a successful page 1, so a failed request would otherwise leave it
            // spinning.
            mDataBinding.swipeRefreshLayout.postDelayed({
                mDataBinding.swipeRefreshLayout.isRefreshing = false
            }, 2000)
        }
    }
}
