/*
 * Lists today's hottest videos and opens the full-screen player when one is tapped. loadData asks
 * HomeViewModel for the ranking, and initDataObserver passes each result to the adapter. The click
 * handler then sends the adapter's current rows, the tapped index and business type 3 to
 * TikTokActivity. The observer writes into mAdapter, which only initView creates, so the observer
 * must not fire before initView has run.
 */
package com.jallenia.callshow.ui.tab.home.ui

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.data.bean.VideoBean
import com.jallenia.callshow.R
import com.jallenia.callshow.databinding.ActivityHottestVideoBinding
import com.jallenia.callshow.ui.tab.home.adapter.HottestVideoAdapter
import com.jallenia.callshow.ui.tab.home.viewmodel.HomeViewModel
import com.jallenia.callshow.ui.video.ui.TikTokActivity

/**
 * 今日最热: today's ranking; a tap plays the ranking from that video on.
 */
class HottestVideoActivity : AdBaseActivity<HomeViewModel, ActivityHottestVideoBinding>() {
    /**
     * Set in initView; reading it before then throws because it is lateinit.
     */
    private lateinit var mAdapter: HottestVideoAdapter

    override fun getLayoutId(): Int = R.layout.activity_hottest_video

    override fun initView() {
        ImmersionBar.with(this).titleBar(mDataBinding.titleBar).init()
        findViewById<TextView>(R.id.tv_title)?.text = "今日最热来电秀"
        findViewById<ImageView>(R.id.iv_back)?.setOnClickListener { finish() }

        mAdapter = HottestVideoAdapter(mutableListOf<VideoBean>())
        mDataBinding.rvVideos.layoutManager = LinearLayoutManager(this)
        mDataBinding.rvVideos.adapter = mAdapter
        // The whole current list goes into the extra so the player can page through the ranking
        // from the tapped row; a tap on the third row sends videoIndex 2. VideoBean has to be
        // Parcelable for putParcelableArrayListExtra.
        mAdapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(this, TikTokActivity::class.java)
            intent.putExtra("businessType", 3)
            intent.putExtra("videoIndex", position)
            intent.putParcelableArrayListExtra("videoList", ArrayList(mAdapter.data))
            startActivity(intent)
        }
    }

    override fun initDataObserver() {
        // Each ranking the view model emits is handed to setList in full.
        mViewModel.todayRanking.observe(this) { mAdapter.setList(it) }
    }

    override fun loadData() {
        mViewModel.loadTodayRanking()
    }
}
