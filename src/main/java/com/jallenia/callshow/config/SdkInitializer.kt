package com.jallenia.callshow.config

import android.app.Application
import com.jallenia.ad.SQAdManager
import com.jallenia.base.manager.AppInfo
import com.umeng.commonsdk.UMConfigure

/**
 * Starts the third-party SDKs (Umeng analytics, ads), at start-up or once the user has agreed to the
 * privacy policy when their start is deferred.
 */
class SdkInitializer private constructor() {
    private var umengDone = false
    private var adsDone = false

    fun initUmeng(app: Application) {
        if (umengDone) return
        umengDone = true
        UMConfigure.init(app, null, AppInfo.channel, UMConfigure.DEVICE_TYPE_PHONE, null)
    }

    fun initAds(app: Application) {
        if (adsDone) return
        adsDone = true
        SQAdManager.init(app)
    }

    companion object {
        private val instance = SdkInitializer()

        @JvmStatic
        fun getInstance() = instance
    }
}
