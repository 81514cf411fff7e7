/*
 * Holds a video category id and name and makes it Parcelable. writeToParcel writes id then name,
 * and createFromParcel must read them in that same order.
 */
package com.jallenia.base.data.bean

import android.os.Parcel
import android.os.Parcelable

data class VideoCategoryBean(
    val id: String,
    val name: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<VideoCategoryBean> {
        override fun createFromParcel(parcel: Parcel): VideoCategoryBean {
            // Both reads use !!, which relies on writeToParcel never writing null for these
            // non-null fields.
            return VideoCategoryBean(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<VideoCategoryBean?> {
            return arrayOfNulls(size)
        }
    }

}
