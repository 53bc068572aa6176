package util

import com.dalvorix.skiyaki.bitfanUser.models.data.AppDate
import java.util.concurrent.TimeUnit

/** True when this date lies between now and [days] days from now. */
fun AppDate.isWithinDays(days: Int): Boolean =
    (timeMillis - System.currentTimeMillis()) in 0..TimeUnit.DAYS.toMillis(days.toLong())
