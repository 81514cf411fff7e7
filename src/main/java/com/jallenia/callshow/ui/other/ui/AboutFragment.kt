/*
 * Shows the About page inside a host screen, reusing AboutActivity's activity_about layout and
 * binding with the title bar and the account-cancel row hidden. It offers the same feedback,
 * policy, agreement and push-switch actions. It shares the switchPushStatus key in MMKV with
 * AboutActivity, so a change made on one page shows on the other. No view-model results are
 * observed, and lazy loading and the return from background do nothing.
 */
package com.jallenia.callshow.ui.other.ui

import android.content.Intent
import android.os.Bundle
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.manager.AppInfo
import com.jallenia.base.util.MMKVUtil
import com.jallenia.base.util.ViewUtil
import com.jallenia.base.util.KoinPropertyUtilsKt.getPolicyUrl
import com.jallenia.base.util.KoinPropertyUtilsKt.getServiceUrl
import com.jallenia.callshow.ui.other.viewmodel.SettingViewModel
import com.csxx.coolcallshow.R
import com.jallenia.callshow.databinding.ActivityAboutBinding
import unnamed.ToastUtils2

class AboutFragment : BaseLazyFragment<SettingViewModel, ActivityAboutBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_about
    }

    companion object {
        /**
         * An empty Bundle is attached, so arguments is non-null but holds no keys.
         */
        fun newInstance(): AboutFragment {
            val fragment = AboutFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun lazyLoadData() {
    }

    /**
     * 绑定所有点击事件监听器
     */
    private fun bindClickListeners() {
        // 反馈按钮点击事件
        mDataBinding.llFeedback.setOnClickListener {
            startActivity(Intent(requireContext(), FeedbackActivity::class.java))
        }

        // 隐私政策点击事件
        mDataBinding.llPrivacyPolicy.setOnClickListener {
            val intent = Intent(requireContext(), WebViewActivity::class.java)
            intent.putExtra(
                "url",
                getPolicyUrl(),
            )
            startActivity(intent)
        }

        mDataBinding.llUserAgreement.setOnClickListener {
            val intent = Intent(requireContext(), WebViewActivity::class.java)
            intent.putExtra(
                "url",
                getServiceUrl(),
            )
            startActivity(intent)
        }

        mDataBinding.switchPush.setOnClickListener {
            MMKVUtil.save("switchPushStatus", mDataBinding.switchPush.isChecked)
            if (mDataBinding.switchPush.isChecked) {
                ToastUtils2.show("开启成功")
            } else {
                ToastUtils2.show("关闭成功")
            }
        }
    }

    override fun initView() {
        ViewUtil.hide(mDataBinding.titleBar)
        mDataBinding.tvVersion.text = "版本号${AppInfo.version} ${AppInfo.channel}"
        // This row stays hidden whatever the login state, so registerTourist is never reached from
        // this page.
        ViewUtil.hide(mDataBinding.llLogout)
        // 绑定所有点击事件监听器
        bindClickListeners()
        // A missing value reads as false, which leaves the switch off.
        val switchPushStatus = MMKVUtil.get("switchPushStatus", false) as Boolean
        mDataBinding.switchPush.setChecked(switchPushStatus)
    }

    override fun initDataObserver() {
    }

    override fun appFromBackground() {
    }
}
