/*
 * Names the link kinds a notice action can take and makes them Parcelable by writing and reading
 * the constant's name.
 */
package app.notice

import android.os.Parcel
import android.os.Parcelable
import menu.ActionKind

enum class NoticeLinkType : ActionKind {
    WebTo;

    companion object CREATOR : Parcelable.Creator<NoticeLinkType> {
        override fun createFromParcel(parcel: Parcel): NoticeLinkType {
            // A null or unknown name throws here.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<NoticeLinkType?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }
}
