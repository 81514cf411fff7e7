package com.jallenia.base.data.net

/**
 * 接口统一返回结构：code 为 200 表示成功
 */
class BaseResponse<T>(val code: Int, val msg: String?, val data: T?)
