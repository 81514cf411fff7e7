/*
 * Hosts the home tab, a ViewPager of child fragments linked to a tab strip whose styling depends
 * on whether the last page is selected. initVar must run before initView, because setupViewPager
 * and updateTabStyle read the lateinit tabTitles and tabFragments lists. initView also registers
 * this fragment with LifecycleHelper as its Callback. LifecycleHelper then calls back into it:
 * onPrivacyCheck shows the agreement dialog, onMemberBenefit shows the benefits dialog, and onInit
 * initialises AppInitializer and starts the incoming-call service once privacy consent is
 * recorded.
 */
package com.jallenia.callshow.ui.tab.home.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.constants.CacheKey
import com.jallenia.base.util.MMKVUtil
import com.jallenia.base.util.Utils
import com.jallenia.callshow.R
import com.jallenia.callshow.databinding.FragmentHomeBinding
import com.jallenia.callshow.service.IncomingPhoneService
import com.jallenia.callshow.util.DialogHelper
import com.jallenia.callshow.util.MyAnimationUtils
import com.jallenia.callshow.util.PrivacyUtil
import com.jallenia.callshow.view.MemberBenefitsDialog
import com.jallenia.sign_utils.bean.SignBack
import com.gyf.immersionbar.ImmersionBar
import com.umeng.analytics.MobclickAgent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppInitializer
import unnamed.BenefitChain
import unnamed.ConfigFlags
import unnamed.LifecycleHelper
import unnamed.PrivacyChain
import unnamed.ToastUtils2

/**
 * Tab首页
 */
class HomeFragment : BaseLazyFragment<BaseViewModel<*>, FragmentHomeBinding>(), LifecycleHelper.Callback {

    private var fromBackground = false

    /**
     * Titles and pages are matched by index, since getPageTitle(i) and getItem(i) read the same
     * position, so both lists need the same length.
     */
    private lateinit var tabTitles: List<String>
    private lateinit var tabFragments: List<Fragment>

    companion object Factory {
        // Returns a fragment with an empty arguments Bundle attached.
        fun newInstance(): HomeFragment {
            val args = Bundle()
            val fragment = HomeFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Any page except the last gets a transparent tab strip and a pager with no top margin. The
     * last page gets an opaque black strip and a pager pushed below it. With the single page set
     * in initVar, size - 1 is 0, so position 0 counts as the last page and takes the else branch.
     */
    private fun updateTabStyle(position: Int) {
        if (position != tabFragments.size - 1) {
            ImmersionBar.with(this).transparentStatusBar().init()
            // 0X00000000 has alpha 0, so the strip is fully transparent and content shows behind
            // it.
            mDataBinding.tabLayout.setBackgroundColor(0X00000000)
            // The cast requires the pager's parent to be a RelativeLayout, and the changed margin
            // only takes effect once the params are assigned back to the view.
            val params = mDataBinding.viewPager.layoutParams as RelativeLayout.LayoutParams
            params.topMargin = 0
            mDataBinding.viewPager.layoutParams = params

        } else {
            /*
             *  显示小说栏目的时候，修改tab栏背景
             */
            MobclickAgent.onEvent(Utils.getApp(), "user_novel")
            ImmersionBar.with(this).statusBarColor(R.color.a).init()
            mDataBinding.tabLayout.setBackgroundColor(0xFF000000.toInt())
            val params = mDataBinding.viewPager.layoutParams as RelativeLayout.LayoutParams
            val barHeight = ImmersionBar.getStatusBarHeight(this)
            // For example, a 120 px tab strip plus a barHeight of 60 gives a 180 px top margin, so
            // the pager starts below both. tabLayout.height is 0 until the strip has been laid
            // out.
            params.topMargin = mDataBinding.tabLayout.height + barHeight
            mDataBinding.viewPager.layoutParams = params

        }
    }

    /**
     * Builds an adapter over tabFragments and tabTitles, binds the tab strip to the pager, and
     * routes page changes to updateTabStyle.
     */
    private fun setupViewPager() {

        // 创建一个适配器，用于管理 ViewPager 中的 Fragment
        val adapter = object : FragmentPagerAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            // 返回要显示的页面数量
            override fun getCount() = tabFragments.size

            // 根据位置返回要显示的 Fragment
            override fun getItem(position: Int) = tabFragments[position]

            // 根据位置返回页面标题
            override fun getPageTitle(position: Int): CharSequence {
                // 取出表对应位置的 Fragment 的标题
                return tabTitles[position]
            }
        }

        // 给 ViewPager 设置适配器
        mDataBinding.viewPager.adapter = adapter

        // Setting the limit to the page count keeps every page alive off screen, so switching tabs
        // does not recreate them; with one page the limit is 1.
        mDataBinding.viewPager.offscreenPageLimit = tabFragments.size
        // 将类目设置和 ViewPager 关联起来
        mDataBinding.tabLayout.setupWithViewPager(mDataBinding.viewPager)

        mDataBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Only selection changes restyle the bar; scroll progress and scroll state are
            // ignored.
            override fun onPageSelected(position: Int) {
                updateTabStyle(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    private fun openSearch(view: View) {
        startActivity(Intent(requireContext(), SearchActivity::class.java))
    }

    override fun getLayoutId(): Int {
        return R.layout.r0
    }

    /**
     * Both lists must be assigned here, before initView; one title pairs with one
     * RecommendVideoFragment.
     */
    override fun initVar() {
        tabTitles = listOf("短视频")
        tabFragments = listOf(RecommendVideoFragment.newInstance())
    }

    override fun initView() {
        ImmersionBar.with(this).titleBar(mDataBinding.tabLayout).init()
        setupViewPager()

        // With no host activity, the click listener and the lifecycle registration are skipped,
        // since requireActivity() would throw.
        if (activity == null) return
        mDataBinding.titleText.setOnClickListener {
            openSearch(it)
        }

        // ConfigFlags decides which LifecycleHelper registration is used. Either way, this
        // fragment is the Callback that receives onPrivacyCheck, onMemberBenefit and onInit.
        if (ConfigFlags.isEnabled()) {
            LifecycleHelper.attachNewFlow(requireActivity(), this)
        } else {
            LifecycleHelper.attachDefault(requireActivity(), this)
        }
    }

    /** Asks again for the privacy consent when it is still missing; on agreement the app starts up as in onInit. */
    fun showPrivacyAgreement() {
        if (!PrivacyUtil.isPrivacyAgree()) onPrivacyCheck(PrivacyChain { onInit() }, true)
    }

    override fun lazyLoadData() { }

    override fun initDataObserver() { }

    override fun regEvent(): Boolean {
        return true
    }

    override fun appFromBackground() {
        fromBackground = true
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignBackEvent(event: SignBack) {
    }

    override fun onDestroy() {
        super.onDestroy()
        MyAnimationUtils.removeAllAnimation()
    }

    /**
     * The service starts only if consent has been stored, which onPrivacyCheck does through
     * setPrivacyAgree(true).
     */
    private fun startCallService() {
        if (PrivacyUtil.isPrivacyAgree()) {
            IncomingPhoneService.start(requireContext())
        }
    }

    /**
     * On grant, the flag is saved as true only inside chain.request's block, which also closes the
     * dialog and shows a toast. On refusal, the flag is saved as false, the chain is told through
     * onDenied, and the dialog closes.
     */
    override fun onMemberBenefit(chain: BenefitChain) {
        val dialog = MemberBenefitsDialog(requireActivity())
        dialog.setGrantCallback { isGranted ->
            if (isGranted) {
                chain.request {
                    MMKVUtil.save(CacheKey.IS_RECEIVE_MEMBER_BENEFIT, true)
                    dialog.dismiss()
                    ToastUtils2.show("领取成功")
                }
            } else {
                MMKVUtil.save(CacheKey.IS_RECEIVE_MEMBER_BENEFIT, false)
                chain.onDenied()
                dialog.dismiss()
            }
        }
        // The dialog uses the activity's fragment manager under the tag memberBenefits, not this
        // fragment's child manager.
        val fragmentManager = requireActivity().supportFragmentManager
        dialog.show(fragmentManager, "memberBenefits")
    }

    /**
     * The cast requires the host activity to be an AdBaseActivity. The trailing block runs on
     * agreement: it logs the event, calls chain.proceed with an empty block, and then stores
     * consent.
     */
    override fun onPrivacyCheck(chain: PrivacyChain, needsAgree: Boolean) {
        DialogHelper.showAgreementDialog(
            activity = requireActivity() as AdBaseActivity<*, *>,
            showConfirmDialog = true
        ) {
            MobclickAgent.onEvent(Utils.getApp(), "agree_policy")
            chain.proceed {

            }
            PrivacyUtil.setPrivacyAgree(true)
        }
    }

    /**
     * Initialises AppInitializer with the application before starting the call service, which
     * still checks consent itself.
     */
    override fun onInit() {
        super.onInit()
        AppInitializer.get().init(requireActivity().application)
        startCallService()
    }
}
