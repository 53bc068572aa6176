/*
 * Time checks on AppDate based on epoch seconds and ordering.
 */
package app.ext

import com.dalvorix.skiyaki.bitfanUser.models.data.AppDate
import java.util.concurrent.TimeUnit

/**
 * True only when this date lies more than minutes past now. For example, with now at 1000 s and 5
 * minutes, 1301 gives true and 1300 gives false.
 */
fun AppDate.isExpired(minutes: Long, now: AppDate = AppDate()): Boolean {
    val duration = TimeUnit.MINUTES.toSeconds(minutes)
    val nowExpire = now.toEpochSecond() + duration
    val expire = toEpochSecond()
    return expire > nowExpire
}

fun AppDate.isPast(): Boolean {
    return this <= AppDate()
}
