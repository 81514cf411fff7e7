package com.jallenia.base.data.bean

/**
 * 提现记录
 */
data class WithdrawItem(
    /**
     * 积分
     */
    val point: Int,
    /**
     * 审核状态
     */
    val access: Int,
    /**
     * 到账金额
     */
    val money: String,

    /**
     * 唯一的值
     */
    val uniqueCode: String,
)
