/*
 * A parcelable contract for a name, an active check and a timestamp in epoch seconds. appDate has
 * a default computed by OwnerDateConverter from epochSeconds, so implementors only supply the
 * seconds. @JvmStatic also makes toAppDate callable from Java as a static method.
 */
package com.dalvorix.skiyaki.bitfanUser.models.data.owner

import android.os.Parcelable
import com.dalvorix.skiyaki.bitfanUser.models.data.AppDate
import java.util.Date
import java.util.concurrent.TimeUnit

interface OwnerInfo : Parcelable {
    val name: String

    val epochSeconds: Long

    val appDate: AppDate get() = OwnerDateConverter.toAppDate(this)

    fun isActive(): Boolean

    /**
     * Converts the owner's epoch-second timestamp into an AppDate.
     */
    abstract class OwnerDateConverter {
        companion object {
            @JvmStatic
            fun toAppDate(ownerInfo: OwnerInfo): AppDate {
                val seconds = ownerInfo.epochSeconds
                // Seconds to milliseconds, as Date expects, e.g. 1,000 s becomes 1,000,000 ms.
                val milliSeconds = TimeUnit.SECONDS.toMillis(seconds)
                return AppDate(Date(milliSeconds))
            }
        }
    }
}
