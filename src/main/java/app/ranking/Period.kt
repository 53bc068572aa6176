/*
 * Ranking time windows, each carrying the key sent to the API; All sends none.
 */
package app.ranking

import android.os.Parcel
import android.os.Parcelable

enum class Period(val apiKey: String?) : Parcelable {
    All(null),
    Day("daily"),
    Month("monthly");

    override fun describeContents() = 0
    /**
     * Written by constant name, so reordering entries keeps parcels readable, but renaming one
     * makes valueOf throw when it is read back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Period> = object : Parcelable.Creator<Period> {
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<Period>(size)
        }

        /**
         * An out-of-range index such as -1 or 3 falls back to All.
         */
        fun fromOrdinal(index: Int) = values().getOrNull(index) ?: All
    }
}
