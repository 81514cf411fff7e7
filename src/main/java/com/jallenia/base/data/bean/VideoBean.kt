/*
 * Represents one video item: Gson fills it from JSON through the SerializedName keys, and
 * Parcelable lets it pass between Android components. writeToParcel and CREATOR.createFromParcel
 * are a pair that must list the nine fields in the same order and with the same types.
 */
package com.jallenia.base.data.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VideoBean(
    @SerializedName("id") val id: String,
    @SerializedName("labels") val labels: List<String>?,
    @SerializedName("nm") val title: String,
    @SerializedName("pvurl") val coverImgUrl: String,
    @SerializedName("url") val videoUrl: String,
    var likeNum: Int,
    var isLike: Boolean,
    val heatValue: Int,
    val heatValueRanking: Int
) : Parcelable {

    /**
     * 序列化时重用：仅当类中有文件描述符时需实现（如传递Socket、File），否则直接返回0
     */
    override fun describeContents(): Int = 0

    /**
     * 序列化核心方法：将对象属性写入Parcel
     * 写入顺序必须与解序列化时读取顺序完全一致
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        // A null labels list is written as a null marker, and createStringArrayList returns null
        // for it, so labels stays nullable across the round trip.
        out.writeStringList(labels)
        out.writeString(title)
        out.writeString(coverImgUrl)
        out.writeString(videoUrl)
        out.writeInt(likeNum)
        // The Boolean is stored as an Int, with true as 1 and false as 0. The reader maps any
        // non-zero value back to true.
        out.writeInt(if (isLike) 1 else 0)
        out.writeInt(heatValue)
        out.writeInt(heatValueRanking)
    }
    /**
     * CREATOR静态对象：固定命名，系统通过它反序列化对象
     */
    companion object CREATOR : Parcelable.Creator<VideoBean> {
        /**
         * 解序列化核心方法：从Parcel中读取对象属性
         */
        override fun createFromParcel(parcel: Parcel): VideoBean {
            return VideoBean(
                parcel.readString()!!,
                parcel.createStringArrayList(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        /**
         * 创建对象数组：返回指定大小的当前类型数组
         */
        override fun newArray(size: Int): Array<VideoBean?> {
            return arrayOfNulls(size)
        }
    }
}
