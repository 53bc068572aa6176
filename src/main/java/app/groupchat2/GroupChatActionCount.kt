/*
 * Holds how many times one reaction type was given, with a mutable count, and lets it travel
 * through an Android Parcel. writeToParcel stores the enum constant's name and then the count, and
 * CREATOR reads them back in that same order, rebuilding the type with valueOf. Equality and
 * hashing use both the type and the current count.
 */
package app.groupchat2

import android.os.Parcel
import android.os.Parcelable

class GroupChatActionCount(
    val type: ReactionType,
    private var count: Int
) : Parcelable {

    fun getCount(): Int {
        return count
    }

    fun setCount(count: Int) {
        this.count = count
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GroupChatActionCount) return false

        if (type != other.type) return false
        if (count != other.count) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + count.hashCode()
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "GroupChatActionCount(type=$type, count=$count)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        dest.writeInt(count)
    }

    companion object CREATOR : Parcelable.Creator<GroupChatActionCount> {
        /**
         * valueOf throws IllegalArgumentException if the stored name matches no ReactionType
         * constant, and the !! throws if the parcel holds a null string there.
         */
        override fun createFromParcel(parcel: Parcel): GroupChatActionCount {
            return GroupChatActionCount(
                ReactionType.valueOf(parcel.readString()!!),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<GroupChatActionCount?> {
            return arrayOfNulls(size)
        }
    }
}
