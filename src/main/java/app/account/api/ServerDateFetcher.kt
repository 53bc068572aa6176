/*
 * Fetches the server's current time and wraps it, converted to an app date, in a server clock.
 */
package app.account.api

import app.mapper.toAppDate
import app.api.BitfanUserApi
import app.time.ServerClock

class ServerDateFetcher(private val api: BitfanUserApi) {
    suspend fun fetchServerDate(): ServerClock =
        ServerClock(toAppDate(api.getCurrentTime()))
}
