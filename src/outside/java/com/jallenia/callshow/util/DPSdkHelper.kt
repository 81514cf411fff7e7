/*
 * Creates the content SDK's news-tab and short-video draw widgets through DPSdk.factory(), and
 * init sets up AppLog and the novel component with the app's name, version and channel.
 */
package com.jallenia.callshow.util

import android.content.Context
import com.bytedance.applog.AppLog
import com.bytedance.applog.j
import com.bytedance.novel.pangolin.a
import com.bytedance.novel.pangolin.b
import com.bytedance.novel.pangolin.c
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import com.bytedance.sdk.dp.DPWidgetDrawParams
import com.bytedance.sdk.dp.DPWidgetNewsParams
import com.bytedance.sdk.dp.IDPAdListener
import com.bytedance.sdk.dp.IDPDrawListener
import com.bytedance.sdk.dp.IDPNewsListener
import com.bytedance.sdk.dp.IDPWidget
import com.jallenia.base.manager.AppInfo
import com.qq.e.R

object DPSdkHelper {


    /**
     * Listeners default to empty implementations, so callers may omit them.
     */
    fun getNewsWidget(newsListener : IDPNewsListener = object : IDPNewsListener {}): IDPWidget {
        return DPSdk.factory().createNewsTabs(
            DPWidgetNewsParams.obtain()
                .listener(newsListener)
        )
    }

    /**
     * The draw widget always hides its close button, and the ad listener also defaults to an empty
     * implementation.
     */
    fun getVideoWidget(videoListener: IDPDrawListener = object : IDPDrawListener {}, adListener:  IDPAdListener = object : IDPAdListener {}): IDPWidget {
        return DPSdk.factory().createDraw(
            DPWidgetDrawParams.obtain()
                .hideClose(true, null)
                .listener(videoListener)
                .adListener(adListener)
        )
    }

    fun init(context: Context){

        val appName = context.getString(R.string.app_name)


        val builder = j("YOUR_APPLOG_APP_ID", appName)

        val autoTrackEnabled = true

        builder.d0(0)
        builder.Z(autoTrackEnabled)
        builder.a0(true)
        // AppLog is initialized with the builder above before the DPSdkConfig below is built, and
        // that config sets needInitAppLog(false).
        AppLog.init(context, builder)



        val config: DPSdkConfig = DPSdkConfig.Builder()
            .debug(false)
            .needInitAppLog(false)
            .build()

        // Takes the app name, version name, version code and channel from AppInfo, plus a settings
        // file name; the result is handed on in the next statement.
        val novelConfig: a =
            a.b().a(appName).c(AppInfo.version)
                .b(AppInfo.versionCode).e(AppInfo.channel).f(false).g(false)
                .h("Pangle_DPSDK_Setting.json").d()

        b.b.a(c[novelConfig], context)

    }



}
