package com.jallenia.base.data.bean

import unnamed.JsonKey

/**
 * The JSON key "w" maps to hotWord; this class is not Parcelable.
 */
data class VideoHotWordBean(
    @JsonKey("w") val hotWord : String
)
