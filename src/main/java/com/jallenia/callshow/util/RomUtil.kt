package com.jallenia.callshow.util

import android.os.Build
import java.util.Locale

/** Which phone maker's system the app runs on. */
object RomUtil {
    private val maker: String
        get() = (Build.MANUFACTURER + " " + Build.BRAND).lowercase(Locale.ROOT)

    fun isVivo(): Boolean = maker.contains("vivo")

    fun isMiui(): Boolean = maker.contains("xiaomi") || maker.contains("redmi")

    fun isEmui(): Boolean = maker.contains("huawei") || maker.contains("honor")

    fun isOppo(): Boolean = maker.contains("oppo")
}
