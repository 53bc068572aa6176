/*
 * Works with AppDate values through a Calendar rebuilt from only their year, month and day fields,
 * so any time of day is dropped before shifting by days or years. It also compares calendar days
 * and turns the time elapsed since the date into relative "ago" text.
 */
package app.article.format

import android.content.Context
import app.common.res.StringRes
import com.dalvorix.skiyaki.bitfanUser.models.data.AppDate
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

fun AppDate.plusDays(days: Int) = addToCalendar(this, Calendar.DATE, days)

fun AppDate.plusYears(years: Int) = addToCalendar(this, Calendar.YEAR, years)

/**
 * Goes back one year, then forward one day. A Feb 29 first clamps to Feb 28 of the prior year and
 * then becomes Mar 1.
 */
fun AppDate.lastDayOfPreviousYear(): AppDate {
    val appDate = AppDate(Calendar.getInstance().apply {
        time = AppDate.fromFields(year, month, dayOfMonth)
        add(Calendar.YEAR, -1)
        add(Calendar.DATE, 1)
    }.time)
    return appDate
}

fun AppDate.isSameDay(date: AppDate): Boolean {
    return year == date.year && month == date.month && dayOfMonth == date.dayOfMonth
}

fun AppDate.isDayAfter(date: AppDate): Boolean {
    return plusDays(1).isSameDay(date)
}

fun AppDate.getRelativeTimeText(context: Context): String {
    // A date in the future gives a negative difference, which falls through to the minutes branch.
    val diff: Long = Date().time - date.time

    return when {
        // The thresholds are strict. Exactly 7 days still shows "7 days ago", and 3 hours 40
        // minutes shows 3 hours, because the conversions truncate.
        diff > TimeUnit.DAYS.toMillis(7) -> {
            toDateString()
        }

        diff > TimeUnit.DAYS.toMillis(1) -> {
            context.getString(StringRes.daysAgo, TimeUnit.MILLISECONDS.toDays(diff))
        }

        diff > TimeUnit.HOURS.toMillis(1) -> {
            context.getString(StringRes.hoursAgo, TimeUnit.MILLISECONDS.toHours(diff))
        }

        else -> {
            context.getString(StringRes.minutesAgo, TimeUnit.MILLISECONDS.toMinutes(diff))
        }
    }
}

private fun addToCalendar(appDate: AppDate, unit: Int, value: Int): AppDate {
    return AppDate(Calendar.getInstance().apply {
        time = AppDate.fromFields(appDate.year, appDate.month, appDate.dayOfMonth)
        add(unit, value)
    }.time)
}
