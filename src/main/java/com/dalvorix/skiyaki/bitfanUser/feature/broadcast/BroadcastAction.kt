/*
 * Lists the broadcast actions as an ActionKind that goes into a Parcel by constant name and is
 * read back with valueOf.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.broadcast

import android.os.Parcel
import android.os.Parcelable
import menu.ActionKind

enum class BroadcastAction : ActionKind {
    Add,
    Edit,
    ReservationEdit,
    Publish,
    Republish,
    View,
    Share,
    DeleteArchive,
    DeleteReservation,
    Copy,
    WatchArchive;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BroadcastAction> {
            // A null string fails the non-null assertion, and a name that matches no constant
            // makes valueOf throw, so the reader works only with names this enum wrote.
            override fun createFromParcel(parcel: Parcel): BroadcastAction =
                valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<BroadcastAction?> =
                arrayOfNulls(size)
        }
    }
}
