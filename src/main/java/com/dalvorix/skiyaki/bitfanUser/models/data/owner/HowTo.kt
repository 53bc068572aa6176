/*
 * Parcels text, rule and value by hand. writeToParcel writes the three strings in that order and
 * CREATOR reads them back in the same order, so the two must change together or the fields swap.
 * Each read is asserted non-null.
 */
package com.dalvorix.skiyaki.bitfanUser.models.data.owner

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * How a service action is done: its text, its rule and the value it gives, already formatted.
 */
@Serializable
data class HowTo(
    val text: String = "",
    val rule: String = "",
    val value: String = "",
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<HowTo> {
        override fun createFromParcel(parcel: Parcel) =
            HowTo(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<HowTo>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeString(rule)
        dest.writeString(value)
    }
}
