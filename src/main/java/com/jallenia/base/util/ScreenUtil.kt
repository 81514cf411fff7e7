/*
 * Reads screen size and density. Width and height come from the window manager's real display
 * size. Density comes from the system resources, not the app's own configuration.
 */
package com.jallenia.base.util

import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.view.WindowManager

object ScreenUtil {

    /**
     * 获取屏幕宽度
     */
    fun getScreenWidth(): Int {
        val wm: WindowManager =
            Utils.getApp().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val screenSize = Point()
        // getRealSize gives the full display, including system bar areas, which is why the height
        // covers the virtual keys.
        wm.defaultDisplay.getRealSize(screenSize)
        return screenSize.x
    }

    /**
     * 获取屏幕高度（包括虚拟按键）
     */
    fun getScreenHeight(): Int {
        val wm: WindowManager =
            Utils.getApp().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val screenSize = Point()
        wm.defaultDisplay.getRealSize(screenSize)
        return screenSize.y
    }

    fun getScreenDensity(): Float {
        // Resources.getSystem() reflects the device's display metrics and ignores any app-level
        // resource overrides.
        return Resources.getSystem().displayMetrics.density
    }

    fun getScreenDensityDpi(): Int {
        return Resources.getSystem().displayMetrics.densityDpi
    }


}
