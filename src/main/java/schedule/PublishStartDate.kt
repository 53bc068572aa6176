package schedule

import android.os.Parcel
import android.os.Parcelable
import com.dalvorix.skiyaki.bitfanUser.models.data.AppDate

/** When a prepared broadcast starts: at once (no date) or at its reserved date. */
data class PublishStartDate(val date: AppDate?) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(date, flags)
    }

    companion object {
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
