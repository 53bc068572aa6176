/*
 * Course is a serializable, parcelable course record that also serves as an OwnerInfo and sorts by
 * tier. Its derived properties map raw fields onto the OwnerInfo contract and onto a
 * DisclosureScope. writeToParcel and CREATOR must handle the fields in the same order.
 */
package com.dalvorix.skiyaki.bitfanUser.models.data.owner

import android.os.Parcel
import android.os.Parcelable
import com.dalvorix.skiyaki.bitfanUser.models.data.AppDate
import com.dalvorix.skiyaki.bitfanUser.models.data.DisclosureScope
import com.dalvorix.skiyaki.bitfanUser.models.data.purchase.SubscriptionProductId
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable

@Serializable
data class Course(
    val id: Long = 0,
    val code: String = "",
    val published: Boolean = false,
    val tier: Int = 0,
    val tierOrder: Int = 0,
    val openDateUnixSec: Long = 0,
    override val name: String = "",
    val description: String = "",
    val sanitizedDescription: String = "",
    val image: String = "",
    val availablePaymentWithApp: Boolean = false,
    val memberStatus: Boolean = false,
    val closeAt: String = "",
    val paid: Boolean = false,
    val productId: SubscriptionProductId = SubscriptionProductId(""),
) : Parcelable, OwnerInfo, Comparable<Course> {

    /**
     * The OwnerInfo date comes from openDateUnixSec, and appDate is built by passing this whole
     * instance to OwnerDateConverter.
     */
    override val epochSeconds: Long
        get() = openDateUnixSec
    override fun isActive(): Boolean = published
    override val appDate: AppDate
        get() = OwnerInfo.OwnerDateConverter.toAppDate(this)

    val closeDate: AppDate
        get() = AppDate(closeAt)

    /**
     * A new scope is built on every read, with the negation of paid as the second argument, so
     * isDisclosureVisible builds one each time too.
     */
    val disclosureScope: DisclosureScope
        get() = DisclosureScope.create(code, !paid, name, tierOrder, isActive(), appDate)

    val isDisclosureVisible: Boolean
        get() = disclosureScope.isFreePro

    val isDefaultTierOrder: Boolean
        get() = tierOrder == 0

    // Higher tiers sort first.
    override fun compareTo(other: Course): Int {
        // Subtracting this tier from the other's gives descending order: with this.tier 3 and
        // other.tier 1, the result is 1 - 3 = -2, so this course sorts first.
        return other.tier - this.tier
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeLong(id)
        parcel.writeString(code)
        // Each Boolean is written as 1 or 0, and createFromParcel turns it back with != 0.
        parcel.writeInt(if (published) 1 else 0)
        parcel.writeInt(tier)
        parcel.writeInt(tierOrder)
        parcel.writeLong(openDateUnixSec)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(sanitizedDescription)
        parcel.writeString(image)
        parcel.writeInt(if (availablePaymentWithApp) 1 else 0)
        parcel.writeInt(if (memberStatus) 1 else 0)
        parcel.writeString(closeAt)
        parcel.writeInt(if (paid) 1 else 0)
        // productId is written last through its own writeToParcel and is read back last through
        // parcelableCreator.
        productId.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Course> = object : Parcelable.Creator<Course> {
            override fun createFromParcel(parcel: Parcel): Course {
                // The arguments are positional and follow the write order exactly. Any string slot
                // holding null makes the !! throw.
                return Course(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcelableCreator<SubscriptionProductId>().createFromParcel(parcel)
                )
            }

            // This returns an empty array of the requested size for the Parcelable framework.
            override fun newArray(size: Int): Array<Course?> {
                return arrayOfNulls(size)
            }
        }
    }
}
