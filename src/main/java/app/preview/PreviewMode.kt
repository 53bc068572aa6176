/*
 * Defines a one-value menu action kind that crosses Parcel boundaries as its constant name.
 */
package app.preview

import android.os.Parcel
import android.os.Parcelable
import menu.ActionKind

enum class PreviewMode : ActionKind {
    Rehearsal;

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PreviewMode> = object : Parcelable.Creator<PreviewMode> {
            // Reads back the name that writeToParcel wrote; valueOf throws on a name that matches
            // no constant, so renaming a constant breaks older parcels.
            override fun createFromParcel(source: Parcel): PreviewMode =
                valueOf(source.readString()!!)

            override fun newArray(size: Int): Array<PreviewMode?> =
                arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }
}
