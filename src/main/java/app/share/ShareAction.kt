/*
 * Menu action kinds for shared items, parcelled the same way as ArticleAction: the constant's name
 * is written and then read back by name lookup. Unlike ArticleAction, it has no Edit.
 */
package app.share

import android.os.Parcel
import android.os.Parcelable
import menu.ActionKind

enum class ShareAction : ActionKind, Parcelable {
    Copy,
    Share,
    Delete,
    ;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.name)
    }

    companion object CREATOR : Parcelable.Creator<ShareAction> {

        override fun createFromParcel(parcel: Parcel): ShareAction {
            // An unknown or null name makes this line throw.
            return ShareAction.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ShareAction?> {
            return arrayOfNulls(size)
        }

    }
}
