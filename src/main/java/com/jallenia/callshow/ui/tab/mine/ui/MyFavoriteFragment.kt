/*
 * Shows the user's liked videos in a three-column grid that loads page by page. lazyLoadData
 * requests page 1 from the view model, and load-more requests the next page. The observer reads
 * currentPage when results arrive: on page 1 it replaces the list, on later pages it appends.
 * Tapping a cell opens TikTokActivity with every loaded video, the tapped index and the current
 * page. Like and login events reload the list from page 1.
 */
package com.jallenia.callshow.ui.tab.mine.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.data.bean.VideoBean
import com.jallenia.base.util.SizeUtil
import com.jallenia.callshow.R
import com.jallenia.callshow.databinding.FragmentMyFavoriteBinding
import com.jallenia.callshow.ui.tab.mine.adapter.MyFavoriteAdapter
import com.jallenia.callshow.ui.tab.mine.viewmodel.MineViewModel
import com.jallenia.callshow.ui.video.ui.TikTokActivity
import com.jallenia.callshow.util.PackageUtil
import com.ralterix.android.tools.common.GridDividerItemDecoration
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.LikeVideoEvent
import unnamed.LoginSuccessEvent
import unnamed.LogoutEvent

/**
 * 我的收藏界面
 */
class MyFavoriteFragment : BaseLazyFragment<MineViewModel, FragmentMyFavoriteBinding>() {

    companion object {
        fun newInstance(): MyFavoriteFragment {
            return MyFavoriteFragment().apply {
                arguments = Bundle()
            }
        }
    }

    private lateinit var mAdapter: MyFavoriteAdapter
    /**
     * One-based page number. It is set before each request because the observer reads it when the
     * response arrives.
     */
    private var currentPage = 1

    override fun appFromBackground() {
    }

    override fun initView() {
        mAdapter = MyFavoriteAdapter(ArrayList<VideoBean>())
        mDataBinding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        mDataBinding.recyclerView.adapter = mAdapter
        mAdapter.setEmptyView(R.layout.layout_empty)
        // The 5dp grid divider is added only when PackageUtil.isFortunecallshow() is true.
        if (PackageUtil.INSTANCE.isFortunecallshow()) {
            mDataBinding.recyclerView.addItemDecoration(GridDividerItemDecoration(SizeUtil.dp2px(5f)))
        }
        mAdapter.loadMoreModule.setOnLoadMoreListener { onLoadMore() }
        mAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = true
        initItemClickListener()
    }

    private fun initItemClickListener() {
        mAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
    }

    /**
     * Tapping the third cell sends videoIndex 2, businessType 5 and the adapter's whole data list,
     * cast to ArrayList<VideoBean>.
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val intent = Intent(requireContext(), TikTokActivity::class.java)
        intent.putExtra("businessType", 5)
        intent.putExtra("videoIndex", position)
        intent.putExtra("currentPage", currentPage)
        intent.putParcelableArrayListExtra(
            "videoList",
            adapter.data as ArrayList<VideoBean>
        )
        startActivity(intent)
    }

    private fun onLoadMore() {
        mAdapter.loadMoreModule.isEnableLoadMore = true
        // The page is incremented before the request so the observer appends the results. For
        // example, the second call loads page 2 and adds its videos to the end.
        currentPage += 1
        mViewModel.loadLikeVideos(currentPage)
    }

    override fun lazyLoadData() {
        // Resetting to 1 makes the observer replace the list instead of appending to stale pages.
        currentPage = 1
        mViewModel.loadLikeVideos(currentPage)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_my_favorite;
    }

    override fun initDataObserver() {
        mViewModel.getLikeVideosLiveData().observe(this) { list ->
            if (currentPage == 1) {
                mAdapter.setList(list)
            } else {
                mAdapter.addData(list)
            }
            // A non-empty page keeps paging open, and an empty page stops further loading.
            if (list.size > 0) {
                mAdapter.loadMoreModule.loadMoreComplete()
            } else {
                // no more pages to load
                mAdapter.loadMoreModule.loadMoreEnd()
            }
        }
    }


    override fun regEvent(): Boolean {
        return true;
    }

    // 监听喜欢视频变化
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLikeVideoEvent(event: LikeVideoEvent) {
        // A like change discards all appended pages and reloads from page 1.
        lazyLoadData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSuccessEvent(event: LoginSuccessEvent) {
        lazyLoadData()
    }

    /** A mobile login (1) or a logout (-1) changes the account, so its likes are reloaded. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogoutEvent(event: LogoutEvent) {
        lazyLoadData()
    }
}
