/*
 * Returns today's date parts from Calendar as strings, with month and day padded to two digits,
 * and builds a Calendar from year, month and day text.
 */
package com.jallenia.callshow.util

import java.util.Calendar

object DateUtil {
    fun getCurrentYear(): String =
        Calendar.getInstance().get(Calendar.YEAR).toString()

    fun getCurrentMonth(): String {
        val month = Calendar.getInstance().get(Calendar.MONTH) + 1
        return if (month > 9) {
            month.toString()
        } else {
            "0$month"
        }
    }

    fun getCurrentDay(): String {
        val day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        return if (day > 9) {
            day.toString()
        } else {
            "0$day"
        }
    }

    fun getSelectedCalendar(year: String?, month: String?, day: String?): Calendar {
        val calendar = Calendar.getInstance()
        if (year != null && month != null && day != null) {
            // The 1-based month text maps to Calendar's 0-based field, and the time of day stays
            // at now. If any part is null, the current date is kept.
            calendar.set(year.toInt(), month.toInt() - 1, day.toInt())
        }
        return calendar
    }
}
