package com.jallenia.base.data.bean

/**
 * 登录信息；openid 为绑定的微信，未绑定为空
 */
data class LoginInfoBean(
    val token: String = "",
    val nickname: String = "",
    val mobile: String = "",
    val headimgurl: String = "",
    val descr: String = "",
    val inviteCode: String = "",
    val birthday: String = "",
    val gender: Int = 0,
    val openid: String = ""
)
