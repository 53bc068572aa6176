/*
 * Models a user linked to a comment. kotlinx.serialization decodes it from JSON and fills in
 * defaults for absent keys. The hand-written writer and creator move it between Android components
 * as a Parcelable.
 */
package com.dalvorix.skiyaki.bitfanUser.network.contents.comment

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class RelatedUserResponse(
        val id: Long = -1,
        val nickname: String = "",
        @SerialName("profile_image") val profileImage: String = "",
        val active: Boolean = true,
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match createFromParcel exactly: id, nickname, profileImage, active.
     */
    override fun writeToParcel(output: Parcel, flags: Int) {
        output.apply {
            writeLong(id)
            writeString(nickname)
            writeString(profileImage)
            // Stored as an int, and on read any nonzero value becomes true.
            writeInt(if (active) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RelatedUserResponse> = RelatedUserResponseCreator()
    }

    class RelatedUserResponseCreator : Parcelable.Creator<RelatedUserResponse> {
        override fun createFromParcel(input: Parcel): RelatedUserResponse {
            // Reads in writeToParcel's order, and the !! asserts throw if a string slot holds
            // null.
            return RelatedUserResponse(
                    input.readLong(),
                    input.readString()!!,
                    input.readString()!!,
                    input.readInt() != 0
            )
        }

        override fun newArray(num: Int): Array<RelatedUserResponse?> {
            return arrayOfNulls(num)
        }
    }
}
