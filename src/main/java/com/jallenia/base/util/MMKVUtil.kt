/*
 * Key-value helper over one private SharedPreferences file, looked up from the application on each
 * access, so Utils.init must run first.
 */
package com.jallenia.base.util

import android.content.Context
import android.content.SharedPreferences

/**
 * 键值存储（基于 SharedPreferences）
 */
object MMKVUtil {
    private val sp: SharedPreferences
        get() = Utils.getApp().getSharedPreferences("mmkv_default", Context.MODE_PRIVATE)

    /** value 为 null 时删除该键 */
    fun save(key: String, value: Any?) {
        val editor = sp.edit()
        // null deletes the key, and any type not listed, such as String, is stored as its
        // toString.
        when (value) {
            null -> editor.remove(key)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        // apply writes to disk asynchronously, but reads see the new value at once.
        editor.apply()
    }

    /**
     * 取值，类型以 default 为准；未存或类型不符时返回 default
     */
    operator fun get(key: String, default: Any = ""): Any {
        val value = sp.all[key]
        // For example, get(key, 0) on a stored String returns 0, since the stored value is not an
        // Integer.
        return if (value != null && default.javaClass.isInstance(value)) value else default
    }
}
