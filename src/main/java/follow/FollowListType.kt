/*
 * Parcels the follow-list choice by its constant name and maps tab positions back to a constant.
 */
package follow

import android.os.Parcel
import android.os.Parcelable

/**
 * Which follow list is shown: everyone who follows, or only the paying members. A tab's position
 * is the type's ordinal.
 */
enum class FollowListType : Parcelable {
    All,
    Paid;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Because the name is written rather than the ordinal, reordering the entries keeps
        // parcels readable.
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<FollowListType> {
        /**
         * Reads back the name that writeToParcel wrote. A null name fails at the !!, and an
         * unknown name makes valueOf throw.
         */
        override fun createFromParcel(parcel: Parcel): FollowListType = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<FollowListType?> = arrayOfNulls(size)

        /** An index past either end falls back to All. */
        fun fromIndex(index: Int): FollowListType = entries.getOrElse(index) { All }

        fun fromPosition(position: Int): FollowListType = fromIndex(position)
    }
}
