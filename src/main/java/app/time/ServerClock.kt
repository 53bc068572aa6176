/*
 * Estimates server time from the offset between a given server date and the device clock when the
 * object is built.
 */
package app.time

import com.dalvorix.skiyaki.bitfanUser.models.data.AppDate
import java.util.Date

class ServerClock(serverDate: AppDate = AppDate()) {
    private val diffMilliSec = serverDate.timeMillis - DeviceClock.nowMillis()

    fun currentDate(): AppDate {
        return AppDate(Date(currentMillis()))
    }

    fun currentMillis(): Long {
        return DeviceClock.nowMillis() + diffMilliSec
    }
}
