/*
 * Wraps a numeric campaign id so that ids compare by value and travel through a Parcel as a single
 * long. Factory methods build ids from a raw value, from the invalid marker -1 or from zero.
 * CREATOR rebuilds an id by reading back the one long that writeToParcel writes, so the two must
 * stay in step.
 */
package app.campaign

import android.os.Parcel
import android.os.Parcelable

class CampaignId(private val id: Long) : Parcelable {
    // True when the id holds the invalid marker value
    fun isEmpty(): Boolean {
        return id == invalidValue()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CampaignId) return false

        return id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "CampaignId(id=$id)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CampaignId> = CampaignIdCreator()

        fun create(id: Long): CampaignId {
            return CampaignId(id)
        }

        fun createInvalid(): CampaignId {
            return CampaignId(invalidValue())
        }

        /**
         * Zero is not the invalid marker, so isEmpty returns false for this id.
         */
        fun createZero(): CampaignId {
            return CampaignId(zeroValue())
        }

        private fun invalidValue(): Long {
            return -1
        }

        private fun zeroValue(): Long {
            return 0
        }
    }

    class CampaignIdCreator : Parcelable.Creator<CampaignId> {
        override fun createFromParcel(parcel: Parcel): CampaignId {
            return CampaignId(parcel.readLong())
        }

        override fun newArray(size: Int): Array<CampaignId?> {
            return arrayOfNulls(size)
        }
    }
}
