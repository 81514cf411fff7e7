package com.jallenia.callshow.util

import com.jallenia.base.util.MMKVUtil

/**
 * The user's consent to the privacy policy, kept across launches.
 */
object PrivacyUtil {
    private const val KEY = "is_privacy_agree"

    fun isPrivacyAgree(): Boolean = MMKVUtil.get(KEY, false) as Boolean

    fun setPrivacyAgree(agree: Boolean) = MMKVUtil.save(KEY, agree)
}
