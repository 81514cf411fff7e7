/*
 * Hosts the main screen, where a bar of three tabs drives a ViewPager2 with swiping turned off, so
 * pages change only through tab clicks or selectTab. initView needs setupTabs to fill the icon,
 * title and fragment lists first, because the adapter and createTabView index into them by
 * position. The third tab is MineFragment when ads are shown and AboutFragment otherwise. The
 * activity registers an ad-SDK config listener at start and removes it on destroy, along with
 * preload tasks and animations. It also tells each tab fragment when the app returns from the
 * background.
 */
package com.jallenia.callshow.ui.main

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bytedance.msdk.api.v2.GMMediationAdSdk
import com.bytedance.msdk.api.v2.GMSettingConfigCallback
import com.csxx.coolcallshow.R
import com.jallenia.base.constants.CacheKey
import com.jallenia.callshow.databinding.ActivityMainBinding
import com.jallenia.ad.SQAdManager
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.manager.AdManager
import com.jallenia.base.util.MMKVUtil
import com.jallenia.base.util.Utils
import com.jallenia.callshow.ui.other.ui.AboutFragment
import com.jallenia.callshow.ui.tab.home.ui.HomeFragment
import com.jallenia.callshow.ui.tab.mine.ui.MineFragment
import com.jallenia.callshow.util.MyAnimationUtils
import com.jallenia.callshow.util.cache.PreloadManager
import com.umeng.analytics.MobclickAgent
import unnamed.ClassificationTabFragment

/**
 * 主界面
 */
class MainActivity : AdBaseActivity<BaseViewModel<*>, ActivityMainBinding>() {
    /**
     * Icon, title and fragment lists run in parallel: entry i of each belongs to tab i and to
     * child i of tabLayout.
     */
    private lateinit var tabIconResIds: MutableList<Int>
    private lateinit var tabTitles: MutableList<String>
    private lateinit var tabFragments: MutableList<Fragment>
    /**
     * Held separately so onActivityResult can reach the home tab directly.
     */
    private lateinit var homeFragment: HomeFragment

    companion object {
        private const val REQUEST_CODE_SETTING = 241
    }

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun initVar() {
        MobclickAgent.onEvent(Utils.getApp(), "launch_main")
        // Marks the user as no longer new once the main screen is reached.
        MMKVUtil.save(CacheKey.IS_NEW_USER, false)
        GMMediationAdSdk.registerConfigCallback(mSdkConfigLoadListener)
    }

    override fun initView() {
        setupTabs()
        for (index in tabFragments.indices) {
            mDataBinding.tabLayout.addView(createTabView(index))
        }
        //所有tab页都保留在内存中
        if (tabFragments.isNotEmpty()) {
            // With three tabs the limit is 3, which covers every page, so no page is dropped
            // off-screen. The guard avoids a limit of 0, which ViewPager2 rejects.
            mDataBinding.viewPager.offscreenPageLimit = tabFragments.size
        }
        val pagerAdapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                // Returns the instance built in setupTabs, not a new one, so homeFragment is the
                // fragment shown on page 0.
                return tabFragments[position]
            }

            override fun getItemCount(): Int {
                return tabFragments.size
            }
        }
        mDataBinding.viewPager.adapter = pagerAdapter
        mDataBinding.viewPager.isUserInputEnabled = false // 禁用滑动
        mDataBinding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Keeps the bar highlight in step with the page, including changes made through
                // setCurrentItem.
                updateTabState(position)
            }
        })
    }

    override fun initDataObserver() {
    }

    /**
     * 切换tab
     *
     * @param index tab索引
     */
    fun selectTab(index: Int) {
        // Tapping the tab that is already selected does nothing.
        if (index == mDataBinding.viewPager.currentItem) {
            return
        }
        mDataBinding.viewPager.setCurrentItem(index, false)
        // Sets the highlight at once; the page callback then applies the same state again.
        updateTabState(index)
    }

    private fun setupTabs() {

        tabIconResIds = mutableListOf(
            R.drawable.tab_home_icon_selector,
            R.drawable.tab_classification_icon_selector,
            R.drawable.tab_mine_icon_selector
        )
        tabTitles = mutableListOf("首页", "分类", "我的")
        homeFragment = HomeFragment.newInstance()
        tabFragments = mutableListOf(
            homeFragment,
            ClassificationTabFragment.newInstance()
        )

        if (AdManager.isShowAd()) {
            // Inserted at index 2, so whichever fragment is chosen, it lines up with the third
            // icon and title.
            tabFragments.add(2, MineFragment.newInstance())
        } else {
            tabFragments.add(2, AboutFragment.newInstance())
        }
    }

    /**
     * 更新tab的选中状态
     *
     * @param position 当前选中fragment的索引
     */
    private fun updateTabState(position: Int) {
        for (i in tabFragments.indices) {
            // Relies on child i of tabLayout being tab view i, as initView adds the tab views in
            // list order.
            val tabView = mDataBinding.tabLayout.getChildAt(i)
            val iconView = tabView.findViewById<ImageView>(R.id.iv_icon)
            val titleView = tabView.findViewById<TextView>(R.id.tv_title)
            iconView.isSelected = (i == position)
            titleView.isSelected = (i == position)
        }
    }

    private fun createTabView(index: Int): View {
        // Inflated without a parent, so the params are set by hand: width 0 with weight 1 gives
        // each tab an equal share of the bar.
        val inflatedView = layoutInflater.inflate(R.layout.main_layout_tab, null, false)

        val layoutParams = LinearLayout.LayoutParams(
            0,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        layoutParams.weight = 1f
        inflatedView.layoutParams = layoutParams


        val iconView = inflatedView.findViewById<ImageView>(R.id.iv_icon)
        iconView.setImageResource(tabIconResIds[index])
        val titleView = inflatedView.findViewById<TextView>(R.id.tv_title)
        titleView.text = tabTitles[index]

        // Tab 0 starts highlighted to match the pager's first page, since updateTabState has not
        // run yet.
        if (index == 0) {
            iconView.isSelected = true
            titleView.isSelected = true
        }

        inflatedView.setOnClickListener { _ ->
            selectTab(index)
            //该包名下切换tab时更改底部栏背景色
            if (packageName == "com.csxc.callshow") {
                // The home tab gets the dark bar colour and every other tab gets white, applied
                // even when the tab was already selected.
                if (index == 0) {
                    mDataBinding.tabLayout.setBackgroundColor(resources.getColor(R.color.color_0A0A14))
                } else {
                    mDataBinding.tabLayout.setBackgroundColor(resources.getColor(R.color.white))
                }
            }
        }

        return inflatedView
    }


    /**
     * sdk配置拉取成功回调，暂无处理
     */
    private fun onSdkConfigLoaded() {
    }

    private val mSdkConfigLoadListener =
        GMSettingConfigCallback { onSdkConfigLoaded() }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_SETTING) {
            // A result for REQUEST_CODE_SETTING makes the home tab show its privacy agreement,
            // whatever resultCode is.
            homeFragment.showPrivacyAgreement()
        }
    }

    override fun onBackPressed() {
        // Back closes this activity through finish instead of the default handling.
        finish()
    }


    override fun onDestroy() {
        super.onDestroy()
        //清除全部的预下载任务
        PreloadManager.getInstance(Utils.getApp()).removeAllPreloadTask()
        GMMediationAdSdk.unregisterConfigCallback(mSdkConfigLoadListener)
        //清除全部动画
        MyAnimationUtils.removeAllAnimation()
    }

    override fun onResume() {
        super.onResume()
        if (SQAdManager.isFromBack) {
            // The cast requires every tab fragment to extend BaseLazyFragment.
            tabFragments.forEach {
                (it as BaseLazyFragment<*, *>).appFromBackground()
            }
        }
    }

}
