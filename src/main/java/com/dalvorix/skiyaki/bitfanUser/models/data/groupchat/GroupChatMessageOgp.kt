/*
 * Holds link-preview data attached to a chat message: URL, title, description and image URL, each
 * defaulting to an empty string. It can be written to and rebuilt from a Parcel.
 */
package com.dalvorix.skiyaki.bitfanUser.models.data.groupchat

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class GroupChatMessageOgp(val url: String = "", val title: String = "", val description: String = "", val imageUrl: String = "" ) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returns true only when all four fields are empty strings, meaning no preview data is
     * present.
     */
    fun isEmpty() : Boolean {
        return listOf(url, title, description, imageUrl).all { it.isEmpty() }
    }

    /**
     * Fields are written in constructor order, and createFromParcel reads them back in that same
     * order. Reordering either side would swap values between fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(imageUrl)
    }

    companion object CREATOR : Parcelable.Creator<GroupChatMessageOgp> {

        override fun createFromParcel(source: Parcel): GroupChatMessageOgp {
            // The non-null assertions throw if any of the four strings was written as null.
            return GroupChatMessageOgp(source.readString()!!, source.readString()!!,source.readString()!!,source.readString()!!)
        }

        override fun newArray(size: Int): Array<GroupChatMessageOgp?> {
            return arrayOfNulls(size)
        }
    }
}
