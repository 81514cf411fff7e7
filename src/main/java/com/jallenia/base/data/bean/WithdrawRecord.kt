package com.jallenia.base.data.bean

import java.util.ArrayList

/**
 * 提现记录
 */
class WithdrawRecord {
    /**
     * 是否已领取积分
     */
    var isReceivePoint: Boolean = false

    /**
     * 领取的列表
     */
    var uniqueCodeList: ArrayList<String> = ArrayList()
}
