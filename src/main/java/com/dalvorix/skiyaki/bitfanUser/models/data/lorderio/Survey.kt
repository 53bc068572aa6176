/*
 * Holds a survey's enabled flag and URL, parcelled in field order.
 */
package com.dalvorix.skiyaki.bitfanUser.models.data.lorderio

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class Survey(
    val enabled: Boolean = false,
    val url: String = "",
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag is stored as an int, 1 for true and 0 for false.
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeString(url)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Survey> {
            override fun createFromParcel(parcel: Parcel): Survey {
                // Any nonzero int reads back as true; the int must be read before the URL to match
                // the write order.
                return Survey(
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<Survey?> {
                return arrayOfNulls(size)
            }
        }
    }

}
