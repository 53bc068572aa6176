/*
 * Carries the values for a tip detail display across a Parcel, such as between Android components.
 * writeToParcel and CREATOR must keep the same field order: the four strings, then isCenter as an
 * int, then topMargin; reordering either side would shift every later field.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.broadcast

import android.os.Parcel
import android.os.Parcelable

data class BroadcastTipDetailInputData(val userIconUrl: String, val userName: String, val price: String,
                                       val body: String, val isCenter: Boolean, val topMargin: Int) : Parcelable {
  /**
   * Zero means the parcel holds no special objects such as file descriptors.
   */
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(userIconUrl)
    dest.writeString(userName)
    dest.writeString(price)
    dest.writeString(body)
    // Parcel has no boolean write here, so true is stored as 1 and false as 0.
    dest.writeInt(if (isCenter) 1 else 0)
    dest.writeInt(topMargin)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<BroadcastTipDetailInputData> = object : Parcelable.Creator<BroadcastTipDetailInputData> {
      // Each string is forced non-null with !!, so a parcel holding a null string throws; any
      // non-zero int reads back as true.
      override fun createFromParcel(parcel: Parcel) = BroadcastTipDetailInputData(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt()
        )

      override fun newArray(size: Int) = arrayOfNulls<BroadcastTipDetailInputData>(size)
    }
  }
}
