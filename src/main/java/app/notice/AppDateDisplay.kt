package app.notice

import com.dalvorix.skiyaki.bitfanUser.models.data.AppDate

/**
 * Date and time as the notice rows show them.
 */
internal val AppDate.displayName: String
    get() = toDateTimeString()
