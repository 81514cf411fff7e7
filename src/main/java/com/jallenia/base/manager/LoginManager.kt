/*
 * Stores the current login info in MMKVUtil as a Gson JSON string and derives login state from it.
 * Every getter re-reads and re-parses storage; nothing is cached in memory.
 */
package com.jallenia.base.manager

import com.google.gson.Gson
import com.jallenia.base.data.bean.LoginInfoBean
import com.jallenia.base.util.MMKVUtil

/**
 * 当前登录信息，以 JSON 存于 MMKVUtil
 */
object LoginManager {
    private const val KEY_LOGIN_INFO = "login_info"
    private val gson = Gson()

    fun getUserInfo(): LoginInfoBean? {
        val json = MMKVUtil.get(KEY_LOGIN_INFO, "") as String
        if (json.isEmpty()) return null
        // JSON that fails to parse yields null, which the other checks treat as logged out.
        return runCatching { gson.fromJson(json, LoginInfoBean::class.java) }.getOrNull()
    }

    fun setLoginInfo(loginInfoBean: LoginInfoBean?) {
        // Passing null removes the key, because MMKVUtil.save deletes the key on null.
        MMKVUtil.save(KEY_LOGIN_INFO, loginInfoBean?.let { gson.toJson(it) })
    }

    fun isLogin(): Boolean = getUserInfo() != null

    fun isBindMobile(): Boolean = !getUserInfo()?.mobile.isNullOrEmpty()

    fun isBindWeChat(): Boolean = !getUserInfo()?.openid.isNullOrEmpty()

    fun getToken(): String = getUserInfo()?.token ?: ""
}
