/*
 * Shows a hot-launch splash ad full screen and closes once the ad bridge calls back. initView
 * starts a looping progress animation and hands the ad container to adBridge. onDestroy clears
 * handler messages, the loading dialog and the ad views before base teardown.
 */
package com.jallenia.callshow.ui.splash

import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.util.LoadingUtils
import com.csxx.coolcallshow.R
import com.jallenia.callshow.databinding.ActivityFrontSplashBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FrontActivity : AdBaseActivity<SplashViewModel,
        ActivityFrontSplashBinding>() {

    override fun initVar() {

    }

    override fun onBackPressed() {
        //不允许返回键
    }

    private fun showProgressLoading() {
        launch {
            // Each pass adds 5 and wraps at 100, so 95 becomes 100, then 100 resets to 0 and
            // becomes 5.
            while (true){
                // 在主线程中更新 UI
                mDataBinding.progressLayout.progressBar.setProgress((if (mDataBinding.progressLayout.progressBar.getProgress() >= 100) 0 else mDataBinding.progressLayout.progressBar.getProgress()) + 5);
                withContext(Dispatchers.Main) {

                    delay(1000)
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_front_splash

    override fun initView() {
        showProgressLoading()
        // Back presses are ignored, so this callback is how the splash ends.
        adBridge.startHotLaunchSplash(this, mDataBinding.splashAdContainer) {
            finish()
        }
    }

    override fun initDataObserver() {
    }

    override fun onDestroy() {
        // 取消所有正在进行的异步操作
        mHandler.removeCallbacksAndMessages(null)
        // 确保关闭所有相关的对话框
        LoadingUtils.closeDialog()
        mDataBinding.splashAdContainer.removeAllViews()
        super.onDestroy()
    }
}
