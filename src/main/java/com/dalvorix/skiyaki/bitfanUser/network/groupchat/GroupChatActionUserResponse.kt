/*
 * Pairs a related user with a reaction type and an owner flag, decoded from JSON with defaults,
 * and flattens the result into a Parcel by hand. The user's fields are written first by
 * RelatedUserResponse itself, followed by the type and the flag, and the creator must read them in
 * exactly that order.
 */
package com.dalvorix.skiyaki.bitfanUser.network.groupchat

import android.os.Parcel
import android.os.Parcelable
import com.dalvorix.skiyaki.bitfanUser.network.contents.comment.RelatedUserResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GroupChatActionUserResponse(
    val user: RelatedUserResponse = RelatedUserResponse(),
    @SerialName("reaction_type") val reactionType: String = "",
    @SerialName("owner_flag") val ownerFlag: Boolean = false
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GroupChatActionUserResponse> = GroupChatActionUserResponseCreator()
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The user goes first, so on reading, RelatedUserResponse.CREATOR has to consume all of
        // its fields before reactionType can be read.
        user.writeToParcel(dest, flags)
        dest.writeString(reactionType)
        dest.writeInt(if (ownerFlag) 1 else 0)
    }
}

class GroupChatActionUserResponseCreator : Parcelable.Creator<GroupChatActionUserResponse> {
    override fun createFromParcel(source: Parcel): GroupChatActionUserResponse {
        // Named arguments are evaluated in the order they are written, so the reads run user,
        // reactionType, ownerFlag, matching writeToParcel.
        return GroupChatActionUserResponse(
            user = RelatedUserResponse.CREATOR.createFromParcel(source),
            reactionType = source.readString()!!,
            ownerFlag = source.readInt() != 0
        )
    }

    override fun newArray(size: Int): Array<GroupChatActionUserResponse?> {
        return arrayOfNulls(size)
    }
}
