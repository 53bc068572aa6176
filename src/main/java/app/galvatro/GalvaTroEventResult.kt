/*
 * Carries an event key and a ticket together as one Parcelable result, with equality and hashing
 * over both fields. writeToParcel and CREATOR must stay in step: both fields go out and come back
 * as nested Parcelables in the same order, key first.
 */
package app.galvatro

import android.os.Parcel
import android.os.Parcelable
import galvatro.GalvaTroEventKey
import galvatro.GalvaTroTicket

/** トークイベントの結果 */
class GalvaTroEventResult(
    /** イベントのキー */
    val eventKey: GalvaTroEventKey,
    /** チケット */
    val ticket: GalvaTroTicket,
) : Parcelable {

    /**
     * The field order here must match the two reads in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(eventKey, flags)
        dest.writeParcelable(ticket, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GalvaTroEventResult) return false

        if (eventKey != other.eventKey) return false
        if (ticket != other.ticket) return false

        return true
    }

    /**
     * Uses the usual 31-multiplier combination, so results that are equal by equals hash equally.
     */
    override fun hashCode(): Int {
        var result = eventKey.hashCode()
        result = 31 * result + ticket.hashCode()
        return result
    }

    override fun toString(): String {
        return "GalvaTroEventActivityResult(eventKey=$eventKey, ticket=$ticket)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GalvaTroEventResult> = object : Parcelable.Creator<GalvaTroEventResult> {
            // Reads with this class's loader; a null nested value throws from the !! rather than
            // building a partial result.
            override fun createFromParcel(parcel: Parcel): GalvaTroEventResult {
                return GalvaTroEventResult(
                    parcel.readParcelable(GalvaTroEventResult::class.java.classLoader)!!,
                    parcel.readParcelable(GalvaTroEventResult::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<GalvaTroEventResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}
