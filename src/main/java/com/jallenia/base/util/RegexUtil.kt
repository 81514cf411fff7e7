/*
 * Mobile-number check by pattern only; null input returns false.
 */
package com.jallenia.base.util

object RegexUtil {
    private val MOBILE_SIMPLE = Regex("^1\\d{10}$")

    /** 简单校验手机号：1 开头的 11 位数字 */
    fun isMobileSimple(input: CharSequence?): Boolean = input != null && MOBILE_SIMPLE.matches(input)
}
