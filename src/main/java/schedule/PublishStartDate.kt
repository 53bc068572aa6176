/*
 * Wraps an optional AppDate as a broadcast's start, where null means it starts at once. It is
 * parcelled by hand through writeToParcel and CREATOR, which must write and read the same single
 * field in the same order.
 */
package schedule

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.dalvorix.skiyaki.bitfanUser.R
import com.dalvorix.skiyaki.bitfanUser.models.data.AppDate

/** When a prepared broadcast starts: at once (no date) or at its reserved date. */
data class PublishStartDate(val date: AppDate?) : Parcelable {

    /** A start date is set: the broadcast is reserved for it. */
    val isFixed: Boolean get() = date != null

    /** The broadcast can be reserved: a start date has been chosen. */
    val isChangeable: Boolean get() = date != null

    /** The reserved start as the app writes dates; empty when it starts at once. */
    val formattedText: String get() = date?.toDateTimeString().orEmpty()

    /** What the prepare screen shows for the start: the reserved date, or that it starts at once. */
    fun displayText(context: Context): String =
        date?.toDateTimeString() ?: context.getString(R.string.broadcast_prepare_start_now)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes the date, null for an immediate start, as the parcel's only value; CREATOR reads
        // it back from that same position.
        dest.writeParcelable(date, flags)
    }

    companion object {
        /**
         * With no date, displayText falls back to the start-now string and formattedText is empty.
         */
        fun immediate(): PublishStartDate = PublishStartDate(null)

        fun from(date: AppDate): PublishStartDate = PublishStartDate(date)

        @JvmField
        val CREATOR: Parcelable.Creator<PublishStartDate> = object : Parcelable.Creator<PublishStartDate> {
            override fun createFromParcel(parcel: Parcel): PublishStartDate =
                PublishStartDate(parcel.readParcelable(AppDate::class.java.classLoader))

            override fun newArray(size: Int): Array<PublishStartDate?> = arrayOfNulls(size)
        }
    }
}
