/*
 * Maps comment visibility levels to their string keys, and the same enum also serves, under the
 * name BroadcastPlatform, as a broadcast's platform setting.
 */
package app.broadcast

import android.os.Parcel
import android.os.Parcelable

enum class CommentVisibility constructor(val key: String) : Parcelable {
    Public("all"),
    Limited("web"),
    Private("none"),
    None("");

    companion object {
        val shareableValues: List<CommentVisibility>
            get() = listOf(Public, Limited)

        fun fromKey(key: String): CommentVisibility {
            // Any key that matches no constant yields None.
            return CommentVisibility.values().find { it.key == key } ?: None
        }

        @JvmField val CREATOR: Parcelable.Creator<CommentVisibility> = ParcelCreator()
    }

    override fun describeContents(): Int = 0

    /**
     * Writes the constant's name rather than its key, because createFromParcel restores it with
     * valueOf, so renaming a constant changes what the parcel holds.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    class ParcelCreator : Parcelable.Creator<CommentVisibility> {
        /**
         * valueOf throws IllegalArgumentException for a name that is not a constant.
         */
        override fun createFromParcel(source: Parcel): CommentVisibility = CommentVisibility.valueOf(source.readString()!!)

        override fun newArray(size: Int): Array<CommentVisibility?> = arrayOfNulls(size)
    }

    val isLimited: Boolean
        get() = this == Limited

    val isPrivate: Boolean
        get() = this == Private

    /**
     * Only Public and Limited are shareable, and shareableValues builds a new list on each access.
     */
    val isShareable: Boolean
        get() = shareableValues.contains(this)

    val isActive: Boolean
        get() = this != None
}

typealias BroadcastPlatform = CommentVisibility
