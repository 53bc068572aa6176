/*
 * Parcels its one keyword by hand: writeToParcel writes the string and CREATOR reads it back. The
 * result of readString is asserted non-null, so a null read there throws.
 */
package com.dalvorix.skiyaki.bitfanUser.models.data.owner

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * A hashtag that a service action asks for.
 */
@Serializable
data class HashTag(
    val keyword: String = "",
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<HashTag> {
        override fun createFromParcel(parcel: Parcel) = HashTag(parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<HashTag>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(keyword)
    }
}
