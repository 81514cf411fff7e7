package com.jallenia.base.data.model

/**
 * 联系人实体类。
 * @param id 联系人的标识符。
 * @param name 联系人的显示名称。
 * @param number 联系人的电话号码。
 */
data class Contacts(
    val id: Int,
    val name: String,
    val number: String
)
