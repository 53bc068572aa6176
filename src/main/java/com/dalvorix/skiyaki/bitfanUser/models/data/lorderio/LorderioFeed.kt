/*
 * Carries a feed owner code and an icon URL, parcelled as two strings written and read in field
 * order.
 */
package com.dalvorix.skiyaki.bitfanUser.models.data.lorderio

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class LorderioFeed(
    val feedOwnerCode: String = "",
    val iconUrl: String = "",
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(feedOwnerCode)
        parcel.writeString(iconUrl)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LorderioFeed> {
            override fun createFromParcel(parcel: Parcel): LorderioFeed {
                // Reads must follow the write order, feedOwnerCode then iconUrl; the non-null
                // assertions rely on writeToParcel having written both strings.
                return LorderioFeed(
                    parcel.readString()!!,
                    parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<LorderioFeed?> {
                return arrayOfNulls(size)
            }
        }
    }

}
