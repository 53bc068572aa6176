/*
 * Lists the actions of the article menu; each parcels as its constant name only, and the creator
 * turns that name back into the same constant.
 */
package app.feed

import android.os.Parcel
import android.os.Parcelable
import menu.ActionKind

internal enum class ArticleAction : ActionKind {
    Copy, Share, WebTo, Report;

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    class ArticleCreator : Parcelable.Creator<ArticleAction> {
        /**
         * A missing name throws at !!, and a name outside this enum makes valueOf throw.
         */
        override fun createFromParcel(parcel: Parcel) =
            valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<ArticleAction?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ArticleAction> = ArticleCreator()
    }
}
