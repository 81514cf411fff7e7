/*
 * Forwards analytics events to Umeng's MobclickAgent and drops them when the context is null. The
 * one-argument form sends AppInfo.channel as the event value.
 */
package com.jallenia.callshow.util

import android.content.Context
import com.jallenia.base.manager.AppInfo
import com.umeng.analytics.MobclickAgent

/**
 * 友盟帮助类
 */
object MobclickUtil {
    fun onEvent(context: Context?, event: String){
        if(context == null)return
        MobclickAgent.onEvent(context, event, AppInfo.channel)
    }

    fun onEvent(context: Context?, event: String, value: String){
        if(context == null)return
        MobclickAgent.onEvent(context, event, value)
    }
}
