/*
 * Carries everything needed to open a broadcast receiver screen: the broadcast id and token,
 * orientation, owner identity and icon, stock code, type and starting status. It can travel
 * through a Parcel. Two factory functions build it from a Broadcast plus either a ChannelOwner or
 * an OwnerLorderio. writeToParcel and CREATOR must keep the same field order.
 */
package com.dalvorix.skiyaki.bitfanUser.models.data.broadcast

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.broadcast.Broadcast
import app.broadcast.BroadcastType
import app.broadcast.StatusKind
import app.article2.ChannelOwner
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.OwnerLorderio

@Keep
data class BroadcastReceiveInput(
    val id: Long,
    val urlToken: String,
    val isPortrait: Boolean,
    val subdomain: String,
    val ownerName: String,
    val ownerCode: String,
    val ownerIconUrl: String,
    val isSimpleScreen: Boolean,
    val isMute: Boolean,
    val stockCode: String,
    val broadcastType: BroadcastType,
    val initialBroadcastStatus: StatusKind
) : Parcelable {

    /**
     * Fields are written in constructor order, booleans as 1 or 0 and both enums by name; CREATOR
     * reads them back in exactly this order, so adding or reordering a field means changing both
     * sides together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(urlToken)
        dest.writeInt(if (isPortrait) 1 else 0)
        dest.writeString(subdomain)
        dest.writeString(ownerName)
        dest.writeString(ownerCode)
        dest.writeString(ownerIconUrl)
        dest.writeInt(if (isSimpleScreen) 1 else 0)
        dest.writeInt(if (isMute) 1 else 0)
        dest.writeString(stockCode)
        dest.writeString(broadcastType.name)
        dest.writeString(initialBroadcastStatus.name)
    }

    /**
     * Zero means the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BroadcastReceiveInput> {
            // A null string read here throws on !!, and valueOf throws IllegalArgumentException if
            // a stored name matches no BroadcastType or StatusKind constant; any nonzero int reads
            // as true.
            override fun createFromParcel(parcel: Parcel): BroadcastReceiveInput {
                return BroadcastReceiveInput(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    BroadcastType.valueOf(parcel.readString()!!),
                    StatusKind.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<BroadcastReceiveInput?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Radio broadcasts are marked portrait even when isPortrait is false, simple screen and
         * mute always start off, and the icon URL field receives owner.imageKeywords.
         */
        fun fromBroadcastAndOwner(
            broadcast: Broadcast,
            owner: ChannelOwner
        ) = BroadcastReceiveInput(
            broadcast.id,
            broadcast.urlToken,
            broadcast.isPortrait || broadcast.type.isRadio,
            owner.stock.lorderio.subdomain,
            owner.name,
            owner.code,
            owner.imageKeywords,
            false,
            false,
            owner.stock.code,
            broadcast.type,
            broadcast.status
        )

        /**
         * Same mapping as fromBroadcastAndOwner, but every owner field is taken from the lorderio
         * instead.
         */
        fun fromBroadcastAndLorderio(
            broadcast: Broadcast,
            lorderio: OwnerLorderio
        ) = BroadcastReceiveInput(
            broadcast.id,
            broadcast.urlToken,
            broadcast.isPortrait || broadcast.type.isRadio,
            lorderio.subdomainName,
            lorderio.name,
            lorderio.feedOwnerCode,
            lorderio.iconImage,
            false,
            false,
            lorderio.stock.code,
            broadcast.type,
            broadcast.status
        )
    }
}
