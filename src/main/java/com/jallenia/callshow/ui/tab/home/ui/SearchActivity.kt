/*
 * Shows hot words from HomeViewModel and opens TikTokActivity with business type 1 and a keyword.
 * Three inputs lead to search: a tapped hot word, the search text button and the keyboard's search
 * action. Each passes raw text. search trims it, stops empty input with a toast, hides the
 * keyboard and starts the player. The hot-word list fills when the request made in loadData is
 * answered through the hotWords observer.
 */
package com.jallenia.callshow.ui.tab.home.ui

import android.content.Intent
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.data.bean.VideoHotWordBean
import com.jallenia.base.util.KeyboardUtil
import com.jallenia.callshow.R
import com.jallenia.callshow.databinding.ActivitySearchBinding
import com.jallenia.callshow.ui.tab.home.adapter.HotSearchAdapter
import com.jallenia.callshow.ui.tab.home.viewmodel.HomeViewModel
import com.jallenia.callshow.ui.video.ui.TikTokActivity
import unnamed.ToastUtils2

/**
 * 搜索: a typed or tapped hot word opens the feed of videos found for it.
 */
class SearchActivity : AdBaseActivity<HomeViewModel, ActivitySearchBinding>() {
    private lateinit var hotSearchAdapter: HotSearchAdapter

    override fun getLayoutId(): Int = R.layout.activity_search

    override fun initView() {
        ImmersionBar.with(this).titleBar(mDataBinding.titleBar).init()
        findViewById<TextView>(R.id.tv_title)?.text = "搜索"
        findViewById<ImageView>(R.id.iv_back)?.setOnClickListener { finish() }

        hotSearchAdapter = HotSearchAdapter(mutableListOf<VideoHotWordBean>())
        mDataBinding.rvHotWords.layoutManager = LinearLayoutManager(this)
        mDataBinding.rvHotWords.adapter = hotSearchAdapter
        // A tapped row's hotWord takes the same path as typed text, so it is also trimmed and
        // checked for emptiness.
        hotSearchAdapter.setOnItemClickListener { _, _, position ->
            search(hotSearchAdapter.data[position].hotWord)
        }
        mDataBinding.tvSearch.setOnClickListener { search(mDataBinding.etKeyword.text.toString()) }
        // Returning true consumes only the search action; every other IME action returns false and
        // gets the default handling.
        mDataBinding.etKeyword.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(view.text.toString())
                true
            } else {
                false
            }
        }
    }

    override fun initDataObserver() {
        mViewModel.hotWords.observe(this) { hotSearchAdapter.setList(it) }
    }

    override fun loadData() {
        mViewModel.loadHotWords()
    }

    private fun search(keyword: String) {
        // Because of the trim, input made only of spaces, such as three blanks, counts as empty
        // and shows the toast instead of opening the player.
        val word = keyword.trim()
        if (word.isEmpty()) {
            ToastUtils2.show("请输入搜索内容")
            return
        }
        KeyboardUtil.hideSoftKeyboard(mDataBinding.etKeyword)
        val intent = Intent(this, TikTokActivity::class.java)
        intent.putExtra("businessType", 1)
        intent.putExtra("keyword", word)
        startActivity(intent)
    }
}
