/*
 * List entry for a multi-type adapter with a nullable video bean and a nullable express ad;
 * itemType selects how the entry is shown.
 */
package com.jallenia.base.data.model

import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.jallenia.base.data.bean.VideoBean
import com.chad.library.adapter.base.entity.MultiItemEntity

data class VideoMultiItem(
    val videoBean: VideoBean?,
    val ad: TTNativeExpressAd?,
    override val itemType: Int
) : MultiItemEntity
