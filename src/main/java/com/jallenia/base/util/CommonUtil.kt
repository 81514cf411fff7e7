/*
 * Stateless helpers for the clipboard, date fields, ROM channel codes, number and phone-number
 * formatting, and QQ chat links. The channel code this object builds is the same kind of value
 * that isDelayInitSDK compares against AppInfo.channel.
 */
package com.jallenia.base.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.jallenia.base.constants.CacheKey
import com.jallenia.base.manager.AppInfo
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Date
import unnamed.ToastUtils2

object CommonUtil {

    /**
     * 复制到粘贴板
     *
     * @param context
     * @param text 需要复制的内容
     */
    fun copyClipBoard(context: Context?, text: String) {
        // If the SDK string fails to parse, sdk is null and the else branch runs.
        val sdk = kotlin.runCatching { Build.VERSION.SDK.toInt() }.getOrNull()
        if (sdk != null && sdk >= Build.VERSION_CODES.HONEYCOMB) {
            val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
            clipboard?.text = text
        } else {
            val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
            // The clip has no label; only the plain text is stored.
            val clip = ClipData.newPlainText(null, text)
            clipboard?.setPrimaryClip(clip)
        }
    }

    /**
     * 获取年
     */
    fun getYearByDate(date: Date): String {
        // Date.year counts years from 1900, so adding 1900 gives the calendar year.
        return (1900 + date.year).toString()
    }

    /**
     * 获取月
     */
    fun getMonthByDate(date: Date): String {
        // Date.month is zero-based, so 0 becomes 1 and is padded to "01".
        val month = date.month + 1
        return if (month > 9) month.toString() else "0$month"
    }

    /**
     * 获取日
     */
    fun getDayByDate(date: Date): String {
        val day = date.date
        // Single-digit days get a leading zero, so 5 becomes "05".
        return if (day > 9) {
            day.toString()
        } else "0$day"
    }

    /**
     * POP（OPPO）001
     * VIVO 002
     * 小米 003
     * 华为 004
     * 其他 000
     */
    fun getRealChannel(): String {
        // The checks run in order and the first match wins, so EMUI is tested before MIUI, OPPO
        // and VIVO.
        return when {
            RomUtil.isEmui() -> {
                "004"
            }
            RomUtil.isMiui() -> {
                "003"
            }
            RomUtil.isOppo() -> {
                "001"
            }
            RomUtil.isVivo() -> {
                "002"
            }
            else -> {
                "000"
            }
        }
    }

    fun getUnitNum(num: Int): String {
        // Values below 10000 are returned unchanged, including negative ones.
        return if (num < 10000) {
            "$num"
        } else {
            val numf = num.toDouble()
            val df = DecimalFormat("#.0")
            // Digits are truncated, not rounded. For example, 123456 / 10000 = 12.3456 gives
            // "12.3w", and 10000 gives "1.0w".
            df.roundingMode = RoundingMode.DOWN
            val formatNum = df.format(numf / 10000)
            "${formatNum}w"
        }
    }

    fun isDelayInitSDK(): Boolean {
        // Channel "004" always delays. Otherwise the stored agreement flag is used, and it is
        // false if never saved.
        return if (AppInfo.channel == "004") {
            true
        } else {
            MMKVUtil.get(CacheKey.IS_ACCEPT_AGREEMENT, false) as Boolean
        }
    }

    /**
     * 手机号脱敏
     */
    fun mobileDesensitization(mobile: String) : String{
        return if (mobile.length >= 11) {
            // This keeps the first three characters and everything from index 7. For example,
            // "12345678901" becomes "123****8901".
            mobile.substring(0, 3) + "****" + mobile.substring(7, mobile.length)
        } else {
            mobile
        }
    }

    /**
     * 跳转到qq
     *
     * @param qq
     */
    fun skipQqChat(context: Context?, qq: String) {
        // Any Throwable, such as having no app to handle the URI, is logged and shown as a toast.
        // A null context does nothing.
        try {
            val url = "mqqwpa://im/chat?chat_type=wpa&uin=$qq"
            context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Throwable) {
            LogUtil.e("跳转QQ失败，message=${e.message}")
            ToastUtils2.show("请检查是否安装QQ")
        }
    }

}
