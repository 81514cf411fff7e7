/*
 * Holds the Application and a list of live activities kept current by lifecycle callbacks
 * registered in init. getTopActivityOrApp returns the most recently created or resumed activity
 * that is not finishing or destroyed, falling back to the Application. init must run before app,
 * getApp or getTopActivityOrApp, because application is lateinit.
 */
package com.jallenia.base.util

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

class Utils {
    companion object {
        private lateinit var application: Application
        private val activities = ArrayList<Activity>()

        @get:JvmName("appInstance")
        val app: Application
            get() = application

        fun getApp(): Application = application

        fun init(app: Application) {
            application = app
            // Clearing the list makes a repeated init start tracking afresh.
            activities.clear()
            app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                    // Each created activity is appended, so the list follows creation order until
                    // a resume moves an activity to the end.
                    activities.add(activity)
                }

                override fun onActivityResumed(activity: Activity) {
                    // 恢复的页面移到栈顶
                    activities.remove(activity)
                    activities.add(activity)
                }

                override fun onActivityDestroyed(activity: Activity) {
                    activities.remove(activity)
                }

                override fun onActivityStarted(activity: Activity) {}
                override fun onActivityPaused(activity: Activity) {}
                override fun onActivityStopped(activity: Activity) {}
                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            })
        }

        /**
         * 栈顶未结束的 Activity，没有则返回 Application
         */
        fun getTopActivityOrApp(): Context =
            activities.lastOrNull { !it.isFinishing && !it.isDestroyed } ?: application
    }
}
