/*
 * Helpers that turn color strings and resource ids into usable values. String parsing falls back
 * to a caller-given color on failure. Resource lookups always go through the application context
 * from Utils.getApp().
 */
package com.jallenia.base.ext

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import com.jallenia.base.util.Utils

fun String.toColor(err: Int = -0x1): Int {
    return getStringColor(this, err)
}

/**
 * Any exception thrown while parsing returns err instead. The default -0x1 is 0xFFFFFFFF, which is
 * opaque white as an ARGB int.
 */
fun getStringColor(color: String?, err: Int = -0x1): Int {
    return try {
        Color.parseColor(color)
    } catch (e: Exception) {
        err
    }
}

fun getResColor(@ColorRes color: Int): Int {
    return Utils.getApp().resources.getColor(color)
}

fun getResDimen(@DimenRes dimen: Int): Float {
    return Utils.getApp().resources.getDimension(dimen)
}

@SuppressLint("UseCompatLoadingForDrawables")
fun getResDrawable(@DrawableRes drawable: Int): Drawable {
    return Utils.getApp().resources.getDrawable(drawable)
}
