/*
 * Works out the navigation bar's height from the gap between the display's real height and its
 * usable height.
 */
package com.jallenia.callshow.util

import android.content.Context
import android.graphics.Point
import android.view.WindowManager

object NavigationBarUtils {
    /** The navigation bar's height when it takes room at the bottom of the screen, else 0. */
    @JvmStatic
    fun getNavigationBarHeightIfRoom(context: Context?): Int {
        if (context == null) return 0
        val display = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        val real = Point()
        val usable = Point()
        display.getRealSize(real)
        display.getSize(usable)
        // No vertical gap, for example real 2340 and usable 2340, means the bar takes no room at
        // the bottom, so the result is 0.
        if (real.y - usable.y <= 0) return 0
        val id = context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
        // The system dimen is preferred; if it is missing, the raw gap is used, for example 2340 -
        // 2208 = 132.
        return if (id > 0) context.resources.getDimensionPixelSize(id) else real.y - usable.y
    }
}
