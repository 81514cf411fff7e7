/*
 * Shows the About screen with the version and channel, links to feedback and to the policy and
 * agreement pages, a push switch saved in MMKV, and an account-cancel row that is shown only to a
 * bound user. Pressing that row calls registerTourist on SettingViewModel. initDataObserver waits
 * for resultLiveData to report true, then posts LogoutEvent(-1) on the default EventBus and closes
 * the screen. initView reads the push switch state back from MMKV, so the user's last choice
 * appears on the next visit.
 */
package com.jallenia.callshow.ui.other.ui

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.manager.AppInfo
import com.jallenia.base.manager.LoginManager
import com.jallenia.base.util.MMKVUtil
import com.jallenia.base.util.ViewUtil
import com.jallenia.base.util.KoinPropertyUtilsKt.getPolicyUrl
import com.jallenia.base.util.KoinPropertyUtilsKt.getServiceUrl
import com.jallenia.callshow.ui.other.viewmodel.SettingViewModel
import com.csxx.coolcallshow.R
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.EventBus
import com.jallenia.callshow.databinding.ActivityAboutBinding
import unnamed.LogoutEvent
import unnamed.ToastUtils2

class AboutActivity : AdBaseActivity<SettingViewModel, ActivityAboutBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_about
    }



    override fun initDataObserver() {
        // A false result is ignored, so the screen stays open and no event is posted.
        mViewModel.resultLiveData.observe(this, {
            if (it) {
                EventBus.getDefault().post(LogoutEvent(-1))
                finish()
            }
        })
    }

    /**
     * 绑定所有点击事件监听器
     */
    private fun bindClickListeners() {
        // 返回按钮点击事件
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }

        // 反馈按钮点击事件
        mDataBinding.llFeedback.setOnClickListener {
            startActivity(Intent(this, FeedbackActivity::class.java))
        }

        // 隐私政策点击事件
        mDataBinding.llPrivacyPolicy.setOnClickListener {
            // WebViewActivity reads the address from the "url" extra in its initVar, and the
            // agreement link below uses the same key.
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra(
                "url",
                getPolicyUrl()
            )
            startActivity(intent)
        }

        // 用户协议点击事件
        mDataBinding.llUserAgreement.setOnClickListener {
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra(
                "url",
                getServiceUrl()
            )
            startActivity(intent)
        }

        // 注销账号点击事件
        mDataBinding.llLogout.setOnClickListener {
            mViewModel.registerTourist()
        }

        mDataBinding.switchPush.setOnClickListener {
            // isChecked is read inside the click listener, so the value saved under
            // switchPushStatus is the state the switch reports after this click.
            MMKVUtil.save("switchPushStatus",mDataBinding.switchPush.isChecked)
            if (mDataBinding.switchPush.isChecked()) {
                ToastUtils2.show("开启成功")
            } else {
                ToastUtils2.show("关闭成功")
            }
        }
    }

    override fun initView() {
        // Only the package com.csxc.callshow gets the extra statusBarDarkFont(true) call; every
        // other package uses the plain setup.
        if (packageName == "com.csxc.callshow") {
            ImmersionBar.with(this).titleBar(com.jallenia.ad.R.id.title_bar).statusBarDarkFont(true).init()
        } else {
            ImmersionBar.with(this).titleBar(com.jallenia.ad.R.id.title_bar).init()
        }
        findViewById<TextView>(com.jallenia.ad.R.id.tv_title).text = "关于"
        // With version 1.2 and channel a, the label reads 版本号1.2 a.
        mDataBinding.tvVersion.text = "版本号${AppInfo.version} ${AppInfo.channel}"

        // 如果用户已登录，显示注销控件
        if (LoginManager.isBindMobile() || LoginManager.isBindWeChat()) {
            ViewUtil.show(mDataBinding.llLogout)
        }

        // 绑定所有点击事件监听器
        bindClickListeners()
        // This falls back to false when nothing was saved, so the switch starts off. Restoring it
        // with setChecked does not run the click listener, so nothing is saved and no toast shows
        // here.
        val switchPushStatus = MMKVUtil.get("switchPushStatus", false) as Boolean
        mDataBinding.switchPush.setChecked(switchPushStatus)
    }
}
