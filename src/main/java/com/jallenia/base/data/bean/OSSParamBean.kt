package com.jallenia.base.data.bean

/**
 * OSS 上传凭证
 */
data class OSSParamBean(
    val cname: String = "",
    val accessKeyId: String = "",
    val accessKeySecret: String = "",
    val securityToken: String = ""
)
