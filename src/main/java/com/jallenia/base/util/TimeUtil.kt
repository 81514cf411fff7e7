/*
 * isToday compares year and day of year in the default time zone, so any instant on the current
 * calendar date matches.
 */
package com.jallenia.base.util

import java.util.Calendar

object TimeUtil {
    fun isToday(millis: Long): Boolean {
        val now = Calendar.getInstance()
        val time = Calendar.getInstance().apply { timeInMillis = millis }
        return now.get(Calendar.YEAR) == time.get(Calendar.YEAR) &&
            now.get(Calendar.DAY_OF_YEAR) == time.get(Calendar.DAY_OF_YEAR)
    }
}
