/*
 * Holds one hot word string, which Gson fills from the JSON key "w".
 */
package com.jallenia.base.data.bean

import com.google.gson.annotations.SerializedName

data class VideoHotWordBean(
    @SerializedName("w") val hotWord : String
)
