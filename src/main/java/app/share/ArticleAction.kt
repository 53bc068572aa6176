/*
 * Menu action kinds for an article that can be parcelled: a constant is written as its name and
 * read back by looking that name up.
 */
package app.share

import android.os.Parcel
import android.os.Parcelable
import menu.ActionKind

enum class ArticleAction : ActionKind, Parcelable {
    Copy,
    Share,
    Edit,
    Delete,
    ;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.name)
    }

    companion object CREATOR : Parcelable.Creator<ArticleAction> {

        override fun createFromParcel(parcel: Parcel): ArticleAction {
            // valueOf throws for a name with no matching constant, and the !! throws if the parcel
            // holds a null string.
            return ArticleAction.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ArticleAction?> {
            return arrayOfNulls(size)
        }

    }
}
