/*
 * Carries a related user's id, nickname, icon URL and active flag for kotlinx serialization and
 * Android Parcel transfer.
 */
package com.dalvorix.skiyaki.bitfanUser.models.data.user

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class RelatedUser(
    val id: Long = -1,
    val nickname: String = "",
    val iconUrl: String = "",
    val active: Boolean = false
) : Parcelable {
    companion object {
        /**
         * Exposes CREATOR as the static field Android looks up when rebuilding a Parcelable.
         */
        @JvmField
        val CREATOR = RelatedUserCreator()
    }

    class RelatedUserCreator : Parcelable.Creator<RelatedUser> {
        /**
         * Reads in the same order writeToParcel writes; a null string fails the non-null assertion
         * and throws.
         */
        override fun createFromParcel(parcel: Parcel): RelatedUser {
            return RelatedUser(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<RelatedUser?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(this.id)
        dest.writeString(this.nickname)
        dest.writeString(this.iconUrl)
        // Stored as 1 or 0; the creator treats any nonzero int as true.
        dest.writeInt(if (this.active) 1 else 0)
    }
}
