/*
 * Carries a rate, hash tags and a how-to, packed into an Android Parcel and rebuilt in one fixed
 * field order.
 */
package com.dalvorix.skiyaki.bitfanUser.models.data.owner

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class Action(
    val rate: Double?,
    var hashTags:List<HashTag>,
    val howTo: HowTo
): Parcelable {
    companion object CREATOR: Parcelable.Creator<Action> {

        /**
         * Reads fields in the order writeToParcel wrote them; a leading 0 means rate was null.
         */
        override fun createFromParcel(parcel: Parcel) = Action(
            if (parcel.readInt() == 0)
                null
            else
                parcel.readDouble(),
            ArrayList<HashTag>().apply {
                // The count written before the tags sets how many HashTag records are read.
                repeat(parcel.readInt()){
                    add(HashTag.createFromParcel(parcel))
                }
            },
            HowTo.createFromParcel(parcel)
        )

        override fun newArray(size: Int) = arrayOfNulls<Action>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The 0/1 marker lets a null rate survive the round trip.
        if (rate == null)
            dest.writeInt(0)
        else{
            dest.writeInt(1)
            dest.writeDouble(rate)
        }
        dest.writeInt(hashTags.size)
        hashTags.forEach {
            it.writeToParcel(dest, flags)
        }
        howTo.writeToParcel(dest, flags)
    }

}
