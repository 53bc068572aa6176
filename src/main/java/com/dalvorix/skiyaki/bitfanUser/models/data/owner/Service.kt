/*
 * Models a service entry that can be serialized with kotlinx.serialization or passed through an
 * Android Parcel. writeToParcel writes the fields in a fixed order, and createFromParcel reads
 * them back in that same order, with actions stored as a count followed by each Action's own
 * parcel data.
 */
package com.dalvorix.skiyaki.bitfanUser.models.data.owner

import android.os.Parcel
import android.os.Parcelable
import app.article2.ServiceType
import kotlinx.serialization.Serializable

@Serializable
data class Service(
    val name: String,
    val type: ServiceType,
    val status: Boolean,
    var actions: List<Action>,
    val condition: String,
    var caution: List<String>,
    val url: String,
) : Parcelable {
    /**
     * True only when both type.isBitfanPro and status are true; it is recomputed on each access
     * and has no backing field, so it is never serialized.
     */
    val isActive: Boolean
        get() {
            return type.isBitfanPro && status
        }

    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        // The enum travels by constant name, so renaming a ServiceType constant makes valueOf
        // throw on read.
        dest.writeString(type.name)
        // Read back as true for any nonzero int.
        dest.writeInt(if (status) 1 else 0)
        // The count comes first so the reader knows how many Action records follow; for two
        // actions, 2 is written, then two records.
        dest.writeInt(actions.size)
        actions.forEach { action ->
            action.writeToParcel(dest, flags)
        }
        dest.writeString(condition)
        dest.writeStringList(caution)
        dest.writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<Service> {
        override fun createFromParcel(parcel: Parcel): Service {
            // Reads must mirror writeToParcel's order exactly, or every later field is misread.
            val name = parcel.readString()!!
            val type = ServiceType.valueOf(parcel.readString() as String)
            val status = parcel.readInt() != 0
            val actionSize = parcel.readInt()
            val actions = ArrayList<Action>(actionSize)
            for(i in 0 until actionSize) {
                actions.add(Action.CREATOR.createFromParcel(parcel));
            }
            val condition = parcel.readString()!!
            // Matches writeStringList, giving a mutable ArrayList for the var caution field.
            val caution = parcel.createStringArrayList()!!
            val url = parcel.readString()!!
            return Service(name, type, status, actions, condition, caution, url)
        }

        override fun newArray(size: Int): Array<Service?> {
            return arrayOfNulls(size)
        }
    }
}
