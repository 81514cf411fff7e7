/*
 * Detects the device vendor by a case-insensitive substring match of the given names against Build
 * manufacturer or brand; a check is true if any name matches either one.
 */
package com.jallenia.base.util

import android.os.Build

object RomUtil {
    private fun isRom(vararg names: String): Boolean {
        val manufacturer = Build.MANUFACTURER.orEmpty().lowercase()
        val brand = Build.BRAND.orEmpty().lowercase()
        return names.any { manufacturer.contains(it) || brand.contains(it) }
    }

    fun isEmui(): Boolean = isRom("huawei", "honor")

    fun isMiui(): Boolean = isRom("xiaomi", "redmi")

    fun isOppo(): Boolean = isRom("oppo", "realme")

    fun isVivo(): Boolean = isRom("vivo")
}
