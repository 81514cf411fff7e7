/*
 * Shows a looping video preview of the current call-show or wallpaper setting and lets the user
 * turn that setting off. initVar reads the CurrentSettings extra. initView then uses its
 * settingsType to pick the labels and its filePath to start the video. The remove button opens a
 * confirmation dialog. Its callback disables all shows through the view model (type 1) or clears
 * the wallpaper (type 2). A successful removal sets showInterstitialOnExit and finishes, and
 * onDestroy then posts an interstitial on the top activity 200 ms later.
 */
package com.jallenia.callshow.ui.tab.mine.ui

import android.app.Activity
import android.app.WallpaperManager
import android.widget.ImageView
import android.widget.TextView
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.data.model.CurrentSettings
import com.jallenia.base.util.Utils
import com.jallenia.callshow.util.DialogHelper
import com.jallenia.callshow.view.video.TextureRenderViewFactory
import com.csxx.coolcallshow.R
import com.gyf.immersionbar.ImmersionBar
import com.jallenia.callshow.ui.tab.mine.viewmodel.MineViewModel
import com.umeng.umcrash.UMCrash
import com.jallenia.callshow.databinding.ActivityRemoveSettingsBinding
import unnamed.ToastUtils2

class RemoveSettingsActivity : AdBaseActivity<MineViewModel, ActivityRemoveSettingsBinding>() {

    private lateinit var currentSettings: CurrentSettings
    /**
     * Set only after a successful removal, and read in onDestroy to decide whether to schedule the
     * interstitial.
     */
    private var showInterstitialOnExit = false

    override fun getLayoutId(): Int = R.layout.activity_remove_settings

    override fun initVar() {
        // The extra is required: a missing one throws here, before initView reads currentSettings.
        currentSettings = intent.getParcelableExtra("currentSettings")!!
    }

    override fun initView() {
        ImmersionBar.with(this)
            .titleBar(mDataBinding.titleBar)
            .init()

        // Types other than 1 and 2 get an empty title and button label, and the removal action
        // then does nothing.
        findViewById<TextView>(R.id.tv_title).text = when (currentSettings.settingsType) {
            1 -> "关闭来电秀"
            2 -> "关闭壁纸"
            else -> ""
        }
        mDataBinding.tvRemove.text = when (currentSettings.settingsType) {
            1 -> "关闭来电秀"
            2 -> "关闭壁纸"
            else -> ""
        }
        mDataBinding.videoView.let { videoView ->
            videoView.setRenderViewFactory(TextureRenderViewFactory.create())
            videoView.setUrl(currentSettings.filePath)
            videoView.setLooping(true)
            videoView.start()
        }

        bindClickListeners()
    }

    private fun bindClickListeners() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }

        mDataBinding.tvRemove.setOnClickListener {
            // Declared before assignment so the close action can dismiss the dialog that is
            // created below, which happens before its confirm callback can run.
            lateinit var dialog: android.app.Dialog
            val closeAfterToastAction = {
                dialog.dismiss()
                ToastUtils2.show("已关闭")
                showInterstitialOnExit = true
                finish()
            }

            val removeTypeAction: () -> Unit = {
                 when (currentSettings.settingsType) {
                    1 -> {
                        // 来电秀
                        mViewModel.disableAllShows {
                            closeAfterToastAction.invoke()
                        }
                    }

                    2 -> {
                        // If clear() throws, the failure is swallowed: no toast, the dialog stays
                        // open and the flag stays false.
                        kotlin.runCatching {
                            WallpaperManager.getInstance(Utils.getApp()).clear()
                        }.onSuccess {
                            closeAfterToastAction.invoke()
                        }
                    }
                }
            }
            dialog = DialogHelper.showRemoveSettingsDialog(
                this,
                currentSettings.settingsType
            ) {
                removeTypeAction.invoke()
            }
        }
    }

    override fun initDataObserver() {}

    override fun onPause() {
        super.onPause()
        // Paired with resume in onResume so playback follows the screen's visibility.
        mDataBinding.videoView.pause()
    }

    override fun onResume() {
        super.onResume()
        mDataBinding.videoView.resume()
    }

    override fun onDestroy() {
        super.onDestroy()
        mDataBinding.videoView.release()
        // Checks whatever is on top at destroy time, not this activity, and schedules nothing if
        // that is not an Activity.
        when(Utils.getTopActivityOrApp()){
            is Activity -> {
                //只有是Activity才能显示广告
                if (showInterstitialOnExit) {
                    mHandler.postDelayed({
                        showInterstitialAd()
                    }, 200)
                }
            }
        }
    }

    private fun showInterstitialAd() {
        try {
            // The cast throws if the top object is not an AdBaseActivity, and that is caught and
            // logged instead of crashing.
            val activity = Utils.getTopActivityOrApp() as AdBaseActivity<*, *>
            activity.startInterstitial()
        }catch (ex: Throwable) {
            UMCrash.generateCustomLog(ex, "RemoveSettingsActivity onDestroy, topActivityOrApp is not activity")
        }
    }
}
