/*
 * Shows either MyFavoriteFragment or CurrentSettingFragment in one screen: start puts the choice
 * in the IS_LIKE extra, and initView reads it back to set the title and add the matching fragment
 * to fragment_container.
 */
package com.jallenia.callshow.ui.other.ui

import android.content.Context
import android.content.Intent
import android.widget.TextView
import com.gyf.immersionbar.ImmersionBar
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.callshow.R
import com.jallenia.callshow.databinding.ActivityMyLikeBinding
import com.jallenia.callshow.ui.tab.mine.ui.CurrentSettingFragment
import com.jallenia.callshow.ui.tab.mine.ui.MyFavoriteFragment

/**
 * 我的喜欢 / 当前设置页面
 */
class LikeAndSetActivity : AdBaseActivity<BaseViewModel<*>, ActivityMyLikeBinding>() {

    companion object launcher {
        /** isMine: true opens 我的喜欢, false 当前设置 (the IS_LIKE extra). */
        fun start(context: Context, isMine: Boolean = true) {
            val intent = Intent(context, LikeAndSetActivity::class.java)
            // The key must match the one initView reads.
            intent.putExtra("IS_LIKE", isMine)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_my_like

    override fun initDataObserver() {
    }

    override fun initView() {
        // Makes room for the status bar above secondView and uses dark status-bar text and icons.
        ImmersionBar.with(this).titleBar(mDataBinding.secondView).statusBarDarkFont(true).init()
        findViewById<android.view.View>(R.id.iv_back).setOnClickListener { finish() }
        // Defaults to true, so an intent without the extra shows 我的喜欢.
        if (intent.getBooleanExtra("IS_LIKE", true)) {
            findViewById<TextView>(R.id.tv_title).text = "我的喜欢"
            supportFragmentManager.beginTransaction().add(R.id.fragment_container, MyFavoriteFragment.newInstance()).commit()
            // Returns early so only one fragment is added.
            return
        }
        findViewById<TextView>(R.id.tv_title).text = "当前设置"
        supportFragmentManager.beginTransaction().add(R.id.fragment_container, CurrentSettingFragment.newInstance()).commit()
    }
}
