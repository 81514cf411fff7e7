/*
 * Immutable like state of a video: whether it is liked and its like count.
 */
package com.jallenia.base.data.bean

data class LikeVideoBean(val isLike: Boolean = false, val likeNum: Int = 0)
