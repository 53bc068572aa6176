/*
 * Holds a group chat reaction summary, decoded from JSON by kotlinx.serialization with defaults
 * for any missing key, and flattens it into a Parcel by hand. writeToParcel writes the fields in a
 * fixed order, and each list is preceded by its size. The creator reads them back in the same
 * order and hands each list element to that element type's own CREATOR, so any change to the write
 * order must be matched in createFromParcel.
 */
package com.dalvorix.skiyaki.bitfanUser.network.groupchat

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GroupChatActionResponse(
    @SerialName("is_already") val isAlready: Boolean = false,
    @SerialName("reaction_type") val reactionType: String = "",
    val count: Int = 0,
    val reactions: List<GroupChatActionCountResponse> = emptyList(),
    val owners: List<GroupChatActionOwnerResponse> = emptyList()
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GroupChatActionResponse> = GroupChatActionResponseCreator()
    }
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The Boolean is stored as 1 or 0, and the creator treats any nonzero value as true.
        dest.writeInt(if (isAlready) 1 else 0)
        dest.writeString(reactionType)
        dest.writeInt(count)

        // Each list size is written first so the reader knows how many element records follow; for
        // example, two reactions become 2 followed by two reaction records.
        dest.writeInt(reactions.size)
        for (obj in reactions) {
            obj.writeToParcel(dest, flags)
        }
        dest.writeInt(owners.size)
        for (obj in owners) {
            obj.writeToParcel(dest, flags)
        }
    }
}

class GroupChatActionResponseCreator : Parcelable.Creator<GroupChatActionResponse> {
    override fun createFromParcel(parcel: Parcel): GroupChatActionResponse {
        val isAlready = parcel.readInt() !=0
        // reactionType is never null when written, so a null here means the read order no longer
        // matches the write order, and !! then throws.
        val reactionType = parcel.readString()!!
        val count = parcel.readInt()

        val reactionsArray = parcel.readInt()
        // The capacity is preset from the size just read, so adding the elements never grows the
        // list.
        val reactions = ArrayList<GroupChatActionCountResponse>(reactionsArray)
        for(i in 0 until reactionsArray){
            reactions.add(GroupChatActionCountResponse.CREATOR.createFromParcel(parcel))
        }

        val ownersArray = parcel.readInt()
        val owners = ArrayList<GroupChatActionOwnerResponse>(ownersArray)
        for(i in 0 until ownersArray){
            owners.add(GroupChatActionOwnerResponse.CREATOR.createFromParcel(parcel))
        }
        return GroupChatActionResponse(
            isAlready = isAlready,
            reactionType = reactionType,
            count = count,
            reactions = reactions,
            owners = owners
        )
    }

    override fun newArray(size: Int): Array<GroupChatActionResponse?> {
        return arrayOfNulls(size)
    }
}
