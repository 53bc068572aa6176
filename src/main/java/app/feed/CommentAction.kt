/*
 * Lists the comment menu actions; each parcels as its constant name only, which the creator maps
 * back through valueOf.
 */
package app.feed

import android.os.Parcel
import android.os.Parcelable
import menu.ActionKind

internal enum class CommentAction : ActionKind {
    Delete, Report, Mute;

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    class ActionCreator : Parcelable.Creator<CommentAction> {
        /**
         * A null string throws at !!, and an unknown name makes valueOf throw.
         */
        override fun createFromParcel(parcel: Parcel) =
            valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<CommentAction?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommentAction> = ActionCreator()
    }
}
