/*
 * A ticket identified by event id and ticket number that can be passed through Android Parcels. It
 * compares by value on both fields.
 */
package galvatro

import android.os.Parcel
import android.os.Parcelable

class GalvaTroTicket(
    val eventId: Long,
    val ticketNumber: String,
): Parcelable {

    override fun describeContents() = 0

    /**
     * Writes the long and then the string; TicketCreator reads them in this same order, so
     * changing one side requires changing the other.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(eventId)
        dest.writeString(ticketNumber)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GalvaTroTicket) return false

        if (eventId != other.eventId) return false
        if (ticketNumber != other.ticketNumber) return false

        return true
    }

    /**
     * Uses the same two fields as equals, so equal tickets share a hash code.
     */
    override fun hashCode(): Int {
        var result = eventId.hashCode()
        result = 31 * result + ticketNumber.hashCode()
        return result
    }

    override fun toString(): String {
        return "GalvaTroTicket(eventId=$eventId, ticketNumber=$ticketNumber)"
    }

    class TicketCreator: Parcelable.Creator<GalvaTroTicket> {
        override fun createFromParcel(parcel: Parcel) = GalvaTroTicket(
            parcel.readLong(),
            parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<GalvaTroTicket>(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<GalvaTroTicket> = TicketCreator()

        val empty = GalvaTroTicket(0L, "")

        /**
         * Ticket number is left empty. For example, ofEventId(5) does not equal a ticket for event
         * 5 with number A12, because equals also compares ticketNumber.
         */
        fun ofEventId(eventId: Long) = GalvaTroTicket(eventId, "")
    }
}
