/*
 * Wraps a java.util.Date for parsing from API strings, formatting, calendar fields, time shifts,
 * comparison, parcelling and serialization. Parsing uses fixed English-locale patterns, while
 * formatting and the field getters follow the device's default locale and time zone. Parsing never
 * throws: empty or unparseable input gives the current time.
 */
package com.dalvorix.skiyaki.bitfanUser.models.data

import android.os.Parcel
import android.os.Parcelable
import app.common.logging.Logger
import app.common.view.toUnixSeconds
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Objects
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
open class AppDate(val date: @Contextual Date = Date()) : Parcelable, Comparable<AppDate> {
    fun toApiString(): String = formatWithPattern(date, API_ISO8061_FORMAT)
    fun toDateString(): String = formatWithPattern(date, APP_DATE_FORMAT)
    fun toDateTimeString(): String = formatWithPattern(date, "yyyy/M/d H:mm")

    val year: Int get() = getCalendarValue(date, Calendar.YEAR)
    /**
     * Calendar.MONTH is zero-based, so March reads 2 and is returned as 3.
     */
    val month: Int get() = getCalendarValue(date, Calendar.MONTH) + 1
    val dayOfMonth: Int get() = getCalendarValue(date, Calendar.DAY_OF_MONTH)
    val hourOfDay: Int get() = getCalendarValue(date, Calendar.HOUR_OF_DAY)
    val minute: Int get() = getCalendarValue(date, Calendar.MINUTE)
    val second: Int get() = getCalendarValue(date, Calendar.SECOND)

    val timeMillis: Long
        get() = date.time

    fun toEpochSecond(): Long {
        return date.toUnixSeconds()
    }

    constructor(apiString: String) : this(parseWithFormats(apiString))
    constructor(
        year: Int, month: Int, day: Int, hour: Int = 0, minute: Int = 0, second: Int = 0
    ) : this(
        fromFields(
            year, month, day, hour, minute, second
        )
    )


    fun formatAs(format: String): String = formatWithPattern(date, format)


    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        return other is AppDate && (this.date == other.date)
    }

    override fun hashCode(): Int = Objects.hash(this.javaClass.name, date.hashCode())


    /**
     * Writes only the Date, which mCreator reads back with readSerializable, so both sides must
     * stay in step.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(date)
    }

    /**
     * minusMinutes(90) becomes plusTime with -90, which adds -5,400,000 ms.
     */
    fun minusMinutes(minutes: Int): AppDate {
        return this.plusTime(TimeUnit.MINUTES, -minutes)
    }

    /**
     * Returns a new AppDate and leaves this one unchanged.
     */
    fun plusTime(timeUnit: TimeUnit, i: Int): AppDate {
        val dur = timeUnit.toMillis(i.toLong())
        return AppDate(Date(date.time + dur))
    }


    override fun compareTo(other: AppDate): Int {
        return date.compareTo(other.date)
    }

    companion object {
        private const val API_JST_FORMAT: String = "yyyy-MM-dd HH:mm:ss"
        private const val API_ISO8061_FORMAT: String = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"
        private const val APP_DATE_FORMAT: String = "yyyy/M/d"
        private const val APP_DATETIME_FORMAT: String = "yyyy/M/d H:mm"

        fun fromFields(
            y: Int, m: Int, d: Int, h: Int = 0, min: Int = 0, s: Int = 0
        ): Date {
            // Uses the default time zone, and Locale.US picks the Gregorian calendar. set() leaves
            // the current milliseconds in place, so they are zeroed, and m is shifted to
            // zero-based.
            val c: Calendar = Calendar.getInstance(Locale.US)
            c.set(y, m - 1, d, h, min, s)
            c.set(Calendar.MILLISECOND, 0)
            return c.getTime()
        }

        // Tries the JST API format first, then ISO 8601; falls back to the current time.
        private fun parseWithFormats(source: String): Date {
            if (source.isEmpty()) return Date()
            val locale = Locale.ENGLISH
            // This pattern has no zone field, so it is read as Tokyo time, while the ISO pattern
            // carries its own offset.
            val parsers = arrayOf(SimpleDateFormat(API_JST_FORMAT, locale).apply {
                timeZone = TimeZone.getTimeZone("Asia/Tokyo")
            }, SimpleDateFormat(API_ISO8061_FORMAT, locale))

            for (fmt in parsers) {

                try {
                    fmt.parse(source)?.let { return it }
                } catch (_: Exception) {

                }
            }
            return Date()
        }


        /**
         * Default time zone, so one instant can give different fields on devices in different
         * zones.
         */
        private fun getCalendarValue(source: Date, field: Int): Int {
            val cal = Calendar.getInstance()
            cal.setTime(source)
            return cal.get(field)
        }


        fun epoch(): AppDate {
            return AppDate(Date(0))
        }


        /**
         * Meant for subclasses. On failure, including a null parse result, it logs and returns the
         * current time.
         */
        @JvmStatic
        protected fun parseWithFormat(dstr: String, srcFormat: String): Date {
            try {
                val parser = SimpleDateFormat(srcFormat, Locale.ENGLISH)
                return parser.parse(dstr)!!
            } catch (e: Exception) {
                Logger.error("Error Occurred:" + e)
                return Date()
            }
        }


        /**
         * A fresh formatter per call, so no SimpleDateFormat, which is not thread-safe, is shared.
         */
        @JvmStatic
        protected fun formatWithPattern(date: Date, dstFormat: String): String {
            return SimpleDateFormat(dstFormat, Locale.getDefault()).format(date)
        }


        @JvmField
        val CREATOR: Parcelable.Creator<AppDate> = mCreator()

    }

    class mCreator : Parcelable.Creator<AppDate> {
        override fun createFromParcel(parcel: Parcel): AppDate {
            return AppDate(parcel.readSerializable() as Date)

        }

        override fun newArray(size: Int): Array<AppDate?> {

            return arrayOfNulls<AppDate?>(size)
        }
    }

}
