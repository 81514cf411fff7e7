/*
 * Carries a title, cover image URL, file path, integer settings type and optional video id between
 * Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the
 * five fields in the same order, or the values land in the wrong properties.
 */
package com.jallenia.base.data.model

import android.os.Parcel
import android.os.Parcelable

data class CurrentSettings(val title:String,val coverImgUrl:String,val filePath:String,val settingsType:Int,
    val videoId:String = ""
) :Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CurrentSettings> = object : Parcelable.Creator<CurrentSettings> {
            override fun createFromParcel(parcel: Parcel): CurrentSettings {
                // Reads the fields in writeToParcel's order; each string was written from a
                // non-null property, so the !! assertions hold for parcels written by this class.
                return CurrentSettings(
                        parcel.readString()!!,
                       parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<CurrentSettings?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(coverImgUrl)
        out.writeString(filePath)
        out.writeInt(settingsType)
        out.writeString(videoId)
    }
}
