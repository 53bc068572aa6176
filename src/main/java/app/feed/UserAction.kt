/*
 * Lists the user menu actions, currently only Mute; each parcels as its constant name, which the
 * creator maps back through valueOf.
 */
package app.feed

import android.os.Parcel
import android.os.Parcelable
import menu.ActionKind

internal enum class UserAction : ActionKind {
    Mute;

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    class UserActionCreator : Parcelable.Creator<UserAction> {
        /**
         * A null string throws at !!, and an unknown name makes valueOf throw.
         */
        override fun createFromParcel(parcel: Parcel) =
            valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<UserAction?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserAction> = UserActionCreator()
    }
}
