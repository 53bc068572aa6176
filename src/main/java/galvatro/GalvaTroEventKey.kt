/*
 * Identifies an event by subdomain and numeric id so it can be passed through Android Parcels.
 * writeToParcel and EventKeyCreator must handle the two fields in the same order.
 */
package galvatro

import android.os.Parcel
import android.os.Parcelable

data class GalvaTroEventKey(
    val subdomain: String,
    val id: Long,
): Parcelable {

    override fun toString() = "GalvaTroEventKey(subdomain=$subdomain, id=$id)"

    override fun describeContents() = 0

    /**
     * Writes the string and then the long; createFromParcel reads them back in this order, so the
     * two must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(subdomain)
        dest.writeLong(id)
    }

    class EventKeyCreator: Parcelable.Creator<GalvaTroEventKey> {
        override fun createFromParcel(parcel: Parcel) = GalvaTroEventKey(
            parcel.readString()!!,
            parcel.readLong(),
        )

        override fun newArray(size: Int) = arrayOfNulls<GalvaTroEventKey>(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<GalvaTroEventKey> = EventKeyCreator()

        fun empty() = GalvaTroEventKey("", 0L)
    }
}
