/*
 * Carries the six values the broadcast archive screen needs, built from a broadcast plus either
 * its channel owner or separately supplied owner details, and passed between Android components as
 * a Parcelable. writeToParcel and ParcelCreator.createFromParcel must handle the fields in the
 * same order, with booleans packed as 1 or 0 ints, so a field added or moved in one must be
 * changed in the other.
 */
package app.broadcast

import android.os.Parcel
import android.os.Parcelable
import app.article2.ChannelOwner

data class BroadcastArchiveInputData (
    val isOwner: Boolean,
    val urlToken: String,
    val isPortrait: Boolean,
    val subdomain: String,
    val ownerName: String,
    val ownerIconUrl: String
) : Parcelable {
    companion object {
        /**
         * The icon URL is taken from the owner's imageKeywords and the subdomain from the owner's
         * stock chain.
         */
        fun fromBroadcastOwner(broadcast: Broadcast, owner: ChannelOwner, isOwner: Boolean): BroadcastArchiveInputData {
            return BroadcastArchiveInputData(isOwner, broadcast.urlToken, broadcast.isPortrait, owner.stock.lorderio.subdomain, owner.name, owner.imageKeywords)
        }

        /**
         * Always marks the viewer as the owner.
         */
        fun fromBroadcastDetails(broadcast: Broadcast, subdomain: String, nickname: String, iconUrl: String): BroadcastArchiveInputData {
            return BroadcastArchiveInputData(true, broadcast.urlToken, broadcast.isPortrait, subdomain, nickname, iconUrl)
        }

        @JvmField val CREATOR: Parcelable.Creator<BroadcastArchiveInputData> = ParcelCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isOwner) 1 else 0)
        dest.writeString(urlToken)
        dest.writeInt(if (isPortrait) 1 else 0)
        dest.writeString(subdomain)
        dest.writeString(ownerName)
        dest.writeString(ownerIconUrl)
    }

    class ParcelCreator : Parcelable.Creator<BroadcastArchiveInputData> {
        /**
         * Each string is read with !!, so a parcel holding a null string throws instead of
         * producing a value.
         */
        override fun createFromParcel(source: Parcel): BroadcastArchiveInputData = BroadcastArchiveInputData(
            source.readInt() != 0,
            source.readString()!!,
            source.readInt() != 0,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!
        )

        override fun newArray(size: Int): Array<BroadcastArchiveInputData?> = arrayOfNulls(size)
    }
}

/** The archive screen's input under the name its view model and the intents use. */
typealias ArchiveInputData = BroadcastArchiveInputData
