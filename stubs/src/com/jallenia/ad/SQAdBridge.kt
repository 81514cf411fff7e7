// Stand-in for the ad module's bridge (com.jallenia.ad): no ad shows; every callback the caller
// waits for is posted on the main looper so the flow goes on (a reward counts as earned).
package com.jallenia.ad

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity

@Suppress("UNUSED_PARAMETER")
class SQAdBridge(activity: AppCompatActivity) {
    private val main = Handler(Looper.getMainLooper())

    fun startColdLaunchSplash(activity: Activity, container: ViewGroup, onFinish: () -> Unit) {
        main.post(onFinish)
    }

    fun startHotLaunchSplash(activity: Activity, container: ViewGroup, onFinish: () -> Unit) {
        main.post(onFinish)
    }

    fun startRewardVideo(
        activity: Activity,
        onAdLoaded: () -> Unit = {},
        onRewardVerify: () -> Unit = {},
        onDidClose: () -> Unit = {}
    ) {
        main.post(onAdLoaded)
        main.post(onRewardVerify)
        main.post(onDidClose)
    }

    fun startInterstitial(activity: Activity, onComplete: (() -> Unit)? = null) {
        onComplete?.let { main.post(it) }
    }
}
