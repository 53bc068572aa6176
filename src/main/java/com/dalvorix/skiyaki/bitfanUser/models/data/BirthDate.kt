package com.dalvorix.skiyaki.bitfanUser.models.data

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/**
 * [yyyy-MM-dd]のフォーマット
 */
class BirthDate : AppDate {

    companion object {

        private const val BIRTHDATE_FORMAT = "yyyy-MM-dd"

        private fun parse(dateString: String) =
            AppDate.parseWithFormat(dateString, BIRTHDATE_FORMAT)

        // Its own creator, so a BirthDate read back from a parcel is a BirthDate, not an AppDate.
        @JvmField
        val CREATOR = object : Parcelable.Creator<BirthDate> {
            override fun createFromParcel(parcel: Parcel) = BirthDate(parcel.readSerializable() as Date)

            override fun newArray(size: Int) = arrayOfNulls<BirthDate>(size)
        }
    }

    /**
     * Fields are handed to AppDate.fromFields, so month numbering follows that helper rather than
     * this class.
     */
    constructor(year: Int, month: Int, day: Int) : this(
        AppDate.fromFields(
            year,
            month,
            day
        )
    )

    constructor(date: Date) : super(date)

    /**
     * The string must match yyyy-MM-dd; parsing is delegated to AppDate.parseWithFormat.
     */
    constructor(birthdateString: String) : this(parse(birthdateString))

    fun formatDate() = AppDate.formatWithPattern(date, BIRTHDATE_FORMAT)

}
