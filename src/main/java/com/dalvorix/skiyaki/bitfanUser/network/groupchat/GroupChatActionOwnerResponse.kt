/*
 * Describes one user's reaction, decoded from JSON where snake_case keys map through SerialName
 * and absent keys default to -1 or empty strings, and passed between Android components as a
 * Parcelable. The parcel layout carries no field names: a long, then nickname, profile image and
 * reaction type as strings.
 */
package com.dalvorix.skiyaki.bitfanUser.network.groupchat

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GroupChatActionOwnerResponse(
    val id: Long = -1,
    val nickname: String = "",
    @SerialName("profile_image")
    val profileImage: String = "",
    @SerialName("reaction_type")
    val reactionType: String = ""
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GroupChatActionOwnerResponse> =
            object : Parcelable.Creator<GroupChatActionOwnerResponse> {
                override fun createFromParcel(`in`: Parcel): GroupChatActionOwnerResponse {
                    // Reads must follow the exact order of writeToParcel, because all three text
                    // fields are strings and swapping two readString calls would silently exchange
                    // nickname, image and reaction type.
                    return GroupChatActionOwnerResponse(
                        id = `in`.readLong(),
                        nickname = `in`.readString()!!,
                        profileImage = `in`.readString()!!,
                        reactionType = `in`.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<GroupChatActionOwnerResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(nickname)
        dest.writeString(profileImage)
        dest.writeString(reactionType)
    }


}
