package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.jallenia.ad.SQAdManager
import com.jallenia.base.manager.AppInfo
import com.jallenia.base.util.Utils
import com.jallenia.callshow.config.SdkInitializer
import com.jallenia.callshow.ui.splash.FrontActivity
import com.jallenia.callshow.ui.splash.SplashActivity
import com.jallenia.callshow.util.AriaDownloadManagement
import com.jallenia.callshow.util.CommonUtil
import org.koin.core.context.startKoin
import org.koin.dsl.module
import java.util.Properties

/**
 * The application: sets up the base module, the settings (Koin), the downloader and the SDKs, and shows
 * the hot-start splash when the app comes back from the background.
 */
class MyApp : Application() {
    private var startedActivities = 0
    private var wentToBackground = false

    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
        val settings = Properties().apply { assets.open("koin.properties").use { load(it) } }
        val info = packageManager.getPackageInfo(packageName, 0)
        AppInfo.channel = settings.getProperty("channel", "000")
        AppInfo.version = info.versionName ?: ""
        AppInfo.versionCode = info.versionCode
        startKoin {
            properties(settings.stringPropertyNames().associateWith { settings.getProperty(it) })
            modules(module { single { ChannelInfo(AppInfo.channel) } })
        }
        AriaDownloadManagement.instance.initDownload(this)
        if (!CommonUtil.isDelayInitSDK()) {
            initSdkBySelfPrivacyPolicy(this)
        }
        registerActivityLifecycleCallbacks(BackgroundWatcher())
    }

    /** Counts started activities: back from the background is the first start after the count hit 0. */
    private inner class BackgroundWatcher : ActivityLifecycleCallbacks {
        override fun onActivityStarted(activity: Activity) {
            if (startedActivities++ == 0 && wentToBackground) {
                wentToBackground = false
                if (activity !is SplashActivity && activity !is FrontActivity) {
                    SQAdManager.isFromBack = true
                    activity.startActivity(Intent(activity, FrontActivity::class.java))
                }
            }
        }

        override fun onActivityStopped(activity: Activity) {
            if (--startedActivities == 0 && !activity.isChangingConfigurations) wentToBackground = true
        }

        override fun onActivityPostResumed(activity: Activity) {
            // the resumed screen has read the flag (MainActivity.onResume)
            if (activity !is FrontActivity) SQAdManager.isFromBack = false
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    companion object {
        /** Starts the SDKs once the user has agreed to the privacy policy (or at start when not deferred). */
        @JvmStatic
        fun initSdkBySelfPrivacyPolicy(context: Context) {
            val app = context.applicationContext as Application
            SdkInitializer.getInstance().initUmeng(app)
            SdkInitializer.getInstance().initAds(app)
        }
    }
}
