/*
 * Converts dp to px with the system density, rounded: 20 dp at density 3 gives 60.
 */
package com.jallenia.base.util

import android.content.res.Resources

object SizeUtil {
    fun dp2px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
