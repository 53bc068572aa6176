/*
 * Carries one reaction type and how many times it was used, decoded from JSON by
 * kotlinx.serialization, where the key "reaction_type" fills reactionType and absent keys fall
 * back to an empty string and zero. It is also passed between Android components as a Parcelable:
 * writeToParcel writes the string and then the int, and CREATOR reads them back in that order.
 */
package com.dalvorix.skiyaki.bitfanUser.network.groupchat

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GroupChatActionCountResponse(
    @SerialName("reaction_type") val reactionType: String = "",
    val count: Int = 0
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GroupChatActionCountResponse> =
            object : Parcelable.Creator<GroupChatActionCountResponse> {
                override fun createFromParcel(`in`: Parcel): GroupChatActionCountResponse {
                    return GroupChatActionCountResponse(
                        reactionType = `in`.readString()!!,
                        count = `in`.readInt()
                    )
                }

                override fun newArray(size: Int): Array<GroupChatActionCountResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(reactionType)
        dest.writeInt(count)
    }
}
