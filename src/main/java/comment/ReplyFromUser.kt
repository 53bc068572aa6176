/*
 * Holds the nickname of the user a comment replies to and carries it through a Parcel as a single
 * string. Comment writes it only after a 1 marker, and readString()!! throws if a null was
 * written.
 */
package comment

import android.os.Parcel
import android.os.Parcelable

data class ReplyFromUser(
        val nickname: String
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ReplyFromUser> {
        override fun createFromParcel(parcel: Parcel): ReplyFromUser {
            return ReplyFromUser(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ReplyFromUser?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(nickname)
    }

    override fun describeContents(): Int {
        return 0
    }
}
