/*
 * Carries a prepare-or-cancel request with its source view type, event key and ticket, and can
 * travel through an Android Parcel. The flag is private and read through isPrepare and isCancel,
 * which are always opposite. writeToParcel and Creator must keep one field order: int flag, view
 * type name, event key, ticket.
 */
package app.talk

import android.os.Parcel
import android.os.Parcelable
import galvatro.GalvaTroEventKey
import galvatro.GalvaTroTicket

class GalvaTroPrepareInput(
    private val prepare: Boolean,
    val fromViewType: ViewType,
    val eventKey: GalvaTroEventKey,
    val ticket: GalvaTroTicket,
) : Parcelable {
    /**
     * Derived from the ticket's eventId rather than stored separately.
     */
    val ticketId: Long get() = ticket.eventId

    val isPrepare: Boolean get() = prepare

    val isCancel: Boolean get() = !prepare

    /**
     * Equality and hashing cover all four constructor values, so two inputs match only when flag,
     * view type, key and ticket all match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GalvaTroPrepareInput) return false

        if (prepare != other.prepare) return false
        if (fromViewType != other.fromViewType) return false
        if (eventKey != other.eventKey) return false
        if (ticket != other.ticket) return false

        return true
    }

    override fun hashCode(): Int {
        var result = prepare.hashCode()
        result = 31 * result + fromViewType.hashCode()
        result = 31 * result + eventKey.hashCode()
        result = 31 * result + ticket.hashCode()
        return result
    }

    override fun toString(): String {
        return "GalvaTroPrepareInput(isPrepare=$prepare, fromViewType=$fromViewType, eventKey=$eventKey, ticket=$ticket)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (prepare) 1 else 0)
        // Stored by enum name, so renaming a ViewType constant makes valueOf throw on a parcel
        // written under the old name.
        dest.writeString(fromViewType.name)
        dest.writeParcelable(eventKey, flags)
        dest.writeParcelable(ticket, flags)
    }

    class Creator : Parcelable.Creator<GalvaTroPrepareInput> {
        override fun createFromParcel(parcel: Parcel): GalvaTroPrepareInput {
            return GalvaTroPrepareInput(
                parcel.readInt() != 0,
                fromViewType = ViewType.valueOf(parcel.readString()!!),
                parcel.readParcelable<GalvaTroEventKey>(GalvaTroPrepareInput::class.java.classLoader)!!,
                parcel.readParcelable<GalvaTroTicket>(GalvaTroPrepareInput::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<GalvaTroPrepareInput?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GalvaTroPrepareInput> = Creator()
    }
}
