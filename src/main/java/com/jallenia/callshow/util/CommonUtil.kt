/*
 * Collects stateless helpers for number and date formatting, clipboard and deep-link actions, and
 * startup decisions. The only shared inputs are AppInfo.channel, the ROM checks in RomUtil and the
 * agreement flag stored in MMKV.
 */
package com.jallenia.callshow.util

import com.jallenia.base.util.RomUtil
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.jallenia.base.constants.CacheKey
import com.jallenia.base.manager.AppInfo
import com.jallenia.base.util.LogUtil
import com.jallenia.base.util.MMKVUtil
import unnamed.ToastUtils2
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Date

object CommonUtil {
    fun copyClipBoard(context: Context?, text: String) {
        var sdkVersion: Int
        try {
            // Build.VERSION.SDK is the API level as text, and a parse failure falls back to 0,
            // which takes the else branch.
            sdkVersion = Build.VERSION.SDK.toInt()
        } catch (e: Throwable) {
            sdkVersion = 0
        }
        if (sdkVersion >= Build.VERSION_CODES.HONEYCOMB) {
            val cmb = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            cmb.text = text
        } else {
            val cmb = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            cmb.setPrimaryClip(ClipData.newPlainText(null, text))
        }
    }


    fun getUnitNum(num: Int): String {
        // From 10000 up, the value is divided by 10000 and cut, not rounded, to one decimal. For
        // example, 12999 gives 1.2999, shown as "1.2w", and 10000 gives "1.0w".
        return if (num < 10000) {
            num.toString()
        } else {
            val df = DecimalFormat("#.0")
            df.roundingMode = RoundingMode.DOWN
            df.format(num.toDouble() / 10000) + "w"
        }
    }

    fun getYearByDate(date: Date): String {
        // Date.getYear counts from 1900, so 1900 is added back.
        return (date.year + 1900).toString()
    }

    fun getMonthByDate(date: Date): String {
        // Date.getMonth is 0-based, so January (0) becomes "01"; months 10 to 12 stay unpadded.
        val month = date.month + 1
        return if (month > 9) {
            month.toString()
        } else {
            "0$month"
        }
    }

    fun getDayByDate(date: Date): String {
        // Date.getDate is the day of the month, so 7 becomes "07".
        val day = date.date
        return if (day > 9) {
            day.toString()
        } else {
            "0$day"
        }
    }

    /**
     * Checks run in order and the first matching ROM wins; any other ROM gets "000".
     */
    fun getRealChannel() = when{
        RomUtil.isEmui() -> "004"
        RomUtil.isMiui() -> "003"
        RomUtil.isOppo() -> "001"
        RomUtil.isVivo() -> "002"
        else -> "000"
    }


    /**
     * 是否需要延时初始化sdk
     */
    fun isDelayInitSDK(): Boolean{
        //004 渠道延时初始化
        if(AppInfo.channel == "004"){
            // The channel check comes first, so channel "004" delays even after the agreement is
            // accepted.
            return true
        }
        //未同意协议时
        val isAcceptAgreement = MMKVUtil[CacheKey.IS_ACCEPT_AGREEMENT, false] as Boolean
        // While the flag is unset (default false), the result depends only on whether now lies
        // inside the fixed epoch-millisecond window, bounds included.
        if(!isAcceptAgreement){
            //在指定时间段内延时初始化
            return System.currentTimeMillis() in 1670482800000..1680170400000
        }
        return false
    }

    /**
     * 跳转QQ聊天
     */
    fun skipQqChat(context: Context?, qq: String) {
        try {
            val skipUrl = "mqqwpa://im/chat?chat_type=wpa&uin=$qq"
            // A null context starts nothing and shows no message. If no app handles the mqqwpa
            // scheme, startActivity throws and the catch shows the install hint.
            context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(skipUrl)))
        } catch (e: Throwable){
            LogUtil.e("跳转QQ失败，message=" + e.message)
            ToastUtils2.show("请检查是否安装QQ")
        }
    }


    /**
     * 手机号脱敏
     */
    fun mobileDesensitization(mobile: String): String{
        // Keeps the first three characters and everything from index 7, so "12345678901" becomes
        // "123****8901".
        return if(mobile.length < 11) mobile
        else mobile.substring(0, 3) + "****" + mobile.substring(7, mobile.length)
    }
}
