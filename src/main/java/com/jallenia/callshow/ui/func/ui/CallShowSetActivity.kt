/*
 * Previews a cached video on loop and saves it as the call show, either general or tied to contact
 * numbers picked in ContactsSetActivity. Intent extras fill videoBean and videoCachePath first,
 * the player is started from that path, and playback is paused, resumed and released with the
 * activity lifecycle. Tapping set shows a loading dialog and hands the video, path and numbers to
 * the view model; its callback closes the dialog, records the result in AdUtil and opens a result
 * dialog that finishes the activity.
 */
package com.jallenia.callshow.ui.func.ui

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jallenia.base.ad.util.AdUtil
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.data.bean.VideoBean
import com.jallenia.base.util.LoadingUtils
import com.jallenia.base.util.clickDelay
import com.jallenia.callshow.util.DialogHelper
import com.csxx.coolcallshow.R
import com.jallenia.callshow.databinding.ActivityCallShowSetBinding
import com.gyf.immersionbar.ImmersionBar
import unnamed.VideoSettingsViewModel
import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory

/**
 * 类描述：来电秀设置页面，用于将视频设置为来电秀。
 * 功能包括：视频预览、设置选项、初始化视频播放和处理设置逻辑。
 * 继承自 [AdBaseActivity]，并通过 [VideoSettingsViewModel] 处理与 ViewModel 的交互。
 */
class CallShowSetActivity : AdBaseActivity<VideoSettingsViewModel, ActivityCallShowSetBinding>() {

    private lateinit var videoBean: VideoBean // 保存视频的实体类
    private lateinit var videoCachePath: String // 缓存视频路径
    private var numbers = arrayListOf<String>() // 选中联系人的号码，为空时设置通用来电秀

    /**
     * 初始化变量。
     */
    override fun initVar() {
        // The !! throws if the extra is missing, so every caller must supply a videoBean; a
        // missing path instead falls back to an empty string.
        videoBean = intent.getParcelableExtra("videoBean")!!
        videoCachePath = intent.getStringExtra("videoCachePath") ?: ""
    }

    override fun initView() {
        // 设置沉浸式状态栏
        ImmersionBar.with(this)
            .titleBar(mDataBinding.statusBarView)
            .init()

        // 设置标题
        findViewById<TextView>(com.jallenia.ad.R.id.tv_title).text = "设置来电秀"

        // 初始化视频播放器
        mDataBinding.videoView.apply {
            setPlayerFactory(AndroidMediaPlayerFactory.create())
            // initView reads videoCachePath, so it depends on initVar having already run.
            setUrl(videoCachePath)
            setLooping(true)
            start()
        }

        // 绑定点击事件
        bindClickListeners()
    }

    override fun initDataObserver() {
    }

    /**
     * The loading dialog is also closed here in case the activity is destroyed before the save
     * callback runs.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 关闭加载对话框
        LoadingUtils.closeDialog()

        // 释放视频资源
        mDataBinding.videoView.release()
    }

    override fun onPause() {
        super.onPause()
        // 页面暂停时暂停视频播放
        mDataBinding.videoView.pause()
    }

    override fun onResume() {
        super.onResume()
        // 页面恢复时继续播放视频
        mDataBinding.videoView.resume()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_call_show_set // 布局 ID
    }

    /**
     * 绑定点击事件。
     */
    private fun bindClickListeners() {
        // 返回按钮点击事件
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(::onBackClick)

        // 联系人按钮点击事件
        mDataBinding.llContacts.setOnClickListener(::onContactsClick)

        // 设置按钮点击事件，使用扩展函数进行防抖处理
        mDataBinding.tvSet.clickDelay {
            applyCallShow()
        }
    }

    /**
     * 处理返回按钮点击事件。
     * @param view 被点击的视图对象
     */
    private fun onBackClick(view: View) {
        finish() // 关闭当前 Activity
    }

    /**
     * 处理联系人按钮点击事件，跳转到联系人设置页面。
     * @param view 被点击的视图对象
     */
    private fun onContactsClick(view: View) {
        startActivityForResult(Intent(this, ContactsSetActivity::class.java), REQUEST_CONTACTS) // 启动联系人设置页面
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results from other request codes or a cancelled picker leave numbers unchanged, and a
        // result without the numbers extra also keeps the previous list.
        if (requestCode == REQUEST_CONTACTS && resultCode == RESULT_OK) {
            numbers = data?.getStringArrayListExtra("numbers") ?: numbers
        }
    }

    /**
     * 应用来电显示的设置。
     * 显示设置加载对话框，调用 ViewModel 保存设置。
     */
    private fun applyCallShow() {
        LoadingUtils.showLoadingDialog(this) // 显示加载对话框
        mViewModel.saveCallShowSettings(videoBean, videoCachePath, numbers) { isSuccess ->
            LoadingUtils.closeDialog() // 关闭加载对话框
            AdUtil.freeSetCallShow = !isSuccess // 记录是否可免费设置来电秀
            // 显示设置结果对话框
            DialogHelper.showSettingsResultDialog(this, 1, isSuccess) {
                finish() // 关闭当前 Activity
            }
        }
    }

    companion object {
        /**
         * Request code shared by onContactsClick and the check in onActivityResult.
         */
        private const val REQUEST_CONTACTS = 1
    }
}
