/*
 * Shows a help screen with three tabs: initVar supplies the titles and the tabFragments list
 * supplies the pages, which a ViewPager2 joined to a TabLayout lays out. initVar must fill both
 * lists before initView runs setupTabs, because the adapter and the tab titler index into them by
 * position.
 */
package com.jallenia.callshow.ui.other.ui

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseViewModel
import com.csxx.coolcallshow.R
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.jallenia.callshow.databinding.ActivityCommonProblemBinding

class CommonProblemActivity :
    AdBaseActivity<BaseViewModel<*>, ActivityCommonProblemBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_common_problem
    }


    /**
     * tabTitles needs at least as many entries as tabFragments, because a tab is made for each
     * page and looks up its title by the same index.
     */
    private lateinit var tabTitles: List<String>

    private lateinit var tabFragments: List<Fragment>

    override fun initDataObserver() {
    }
    private fun setupTabs() {
        // 创建一个FragmentStateAdapter以匹配ViewPager2
        val adapter = object : FragmentStateAdapter(this) {
            // A fresh instance of the position's page each time, as the adapter may recreate one.
            override fun createFragment(position: Int): Fragment = tabFragments[position].javaClass.newInstance()
            // The three entries set in initVar give three pages and three tabs.
            override fun getItemCount() = tabFragments.size
        }

        // 将适配器设置给ViewPager2
        mDataBinding.viewPager.adapter = adapter

        // 使用TabLayoutMediator将TabLayout与ViewPager2连接起来
        TabLayoutMediator(mDataBinding.tabLayout, mDataBinding.viewPager) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()
    }

    override fun initVar() {
        // 创建Tab标题和Fragment列表
        tabTitles = listOf( "来电秀", "壁纸", "铃声")
        tabFragments = listOf(Fragment(),Fragment(),Fragment())
    }

    override fun initView() {
        ImmersionBar.with(this).titleBar(mDataBinding.titleBar).init()
        findViewById<TextView>(com.jallenia.ad.R.id.tv_title).text = "常见问题"
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        setupTabs()
    }
}
