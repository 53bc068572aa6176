/*
 * Models a license record that kotlinx serialization can decode using field defaults and that
 * Android can pass between components as a Parcelable. Parceling is written by hand: writeToParcel
 * emits the eleven fields in a fixed order and the nested Creator reads them back in that same
 * order, so the two methods must change together. equals and hashCode cover the same eleven
 * fields. The registration time and lorderioName stay private and are reached only through
 * getRegisteredAt and hasLorderioName.
 */
package com.dalvorix.skiyaki.bitfanUser.models.data.license

import android.os.Parcel
import android.os.Parcelable
import com.dalvorix.skiyaki.bitfanUser.models.data.AppDate
import lorderio.LorderioType
import kotlinx.serialization.Serializable

/**
 * Every constructor parameter has a default, so serialized input that lacks a key decodes to 0, an
 * empty string or the listed enum constant instead of failing.
 */
@Serializable
class License(
    val id: Long = 0,
    private val lorderioName: String = "",
    val membershipCardImageUrl: String = "",
    val membershipNumber: String = "",
    private val registeredAt: String = "",
    val lorderioType: LorderioType = LorderioType.None,
    val siteUrl: String = "",
    val coursePaymentCode: CoursePaymentCode = CoursePaymentCode.Google,
    val priceInformation: String = "",
    val courseCode: String = "",
    val courseName: String = "",
) : Parcelable {

    /**
     * Builds a fresh AppDate from the stored raw string on every call rather than keeping one.
     */
    fun getRegisteredAt(): AppDate {
        return AppDate(registeredAt)
    }

    /**
     * An empty name, which is the default, counts as no name.
     */
    fun hasLorderioName(): Boolean {
        return lorderioName.isNotEmpty()
    }

    override fun describeContents() = 0

    /**
     * Checks fields in declaration order and returns false at the first mismatch; keep this list
     * in step with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is License -> false
            id != other.id -> false
            lorderioName != other.lorderioName -> false
            membershipCardImageUrl != other.membershipCardImageUrl -> false
            membershipNumber != other.membershipNumber -> false
            registeredAt != other.registeredAt -> false
            lorderioType != other.lorderioType -> false
            siteUrl != other.siteUrl -> false
            coursePaymentCode != other.coursePaymentCode -> false
            priceInformation != other.priceInformation -> false
            courseCode != other.courseCode -> false
            courseName != other.courseName -> false
            else -> true
        }
    }

    /**
     * Folds each field into the running value as 31 * result + hash, in the same order as equals,
     * so licenses that compare equal always hash equal.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + lorderioName.hashCode()
        result = 31 * result + (membershipCardImageUrl.hashCode())
        result = 31 * result + membershipNumber.hashCode()
        result = 31 * result + registeredAt.hashCode()
        result = 31 * result + lorderioType.hashCode()
        result = 31 * result + siteUrl.hashCode()
        result = 31 * result + coursePaymentCode.hashCode()
        result = 31 * result + priceInformation.hashCode()
        result = 31 * result + courseCode.hashCode()
        result = 31 * result + courseName.hashCode()
        return result
    }

    override fun toString(): String {
        return "License(id=$id, lorderioName=$lorderioName, membershipCardImageUrl=$membershipCardImageUrl, membershipNumber=$membershipNumber, registeredAt=$registeredAt, lorderioType=$lorderioType, siteUrl=$siteUrl, coursePaymentCode=$coursePaymentCode, priceInformation=$priceInformation, courseCode=$courseCode, courseName=$courseName)"
    }

    /**
     * This field order is the parcel format; createFromParcel must read the same types in the same
     * sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(lorderioName)
        parcel.writeString(membershipCardImageUrl)
        parcel.writeString(membershipNumber)
        parcel.writeString(registeredAt)
        // Enums travel by name, so renaming a LorderioType or CoursePaymentCode constant makes
        // valueOf throw IllegalArgumentException when reading an older parcel.
        parcel.writeString(lorderioType.name)
        parcel.writeString(siteUrl)
        parcel.writeString(coursePaymentCode.name)
        parcel.writeString(priceInformation)
        parcel.writeString(courseCode)
        parcel.writeString(courseName)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is where the Android Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<License> = Creator()
    }

    class Creator : Parcelable.Creator<License> {
        /**
         * Each !! throws NullPointerException on a null string, but writeToParcel never writes
         * null because every field is non-null.
         */
        override fun createFromParcel(parcel: Parcel): License {
            return License(
                id = parcel.readLong(),
                lorderioName = parcel.readString()!!,
                membershipCardImageUrl = parcel.readString()!!,
                membershipNumber = parcel.readString()!!,
                registeredAt = parcel.readString()!!,
                lorderioType = LorderioType.valueOf(parcel.readString()!!),
                siteUrl = parcel.readString()!!,
                coursePaymentCode = CoursePaymentCode.valueOf(parcel.readString()!!),
                priceInformation = parcel.readString()!!,
                courseCode = parcel.readString()!!,
                courseName = parcel.readString()!!,
                )
        }

        override fun newArray(size: Int): Array<License?> {
            return arrayOfNulls(size)
        }
    }
}
