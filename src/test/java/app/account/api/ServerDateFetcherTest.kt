/*
 * Checks that ServerDateFetcher turns one server date into a clock whose currentMillis tracks the
 * device time when server and test share a machine.
 */
package app.account.api

import android.app.Application
import backend.BackendRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import kotlin.math.abs

/**
 * The server clock: the server's date (Tokyo time, as the API writes it) gives the offset that
 * ServerClock keeps against the device clock.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ServerDateFetcherTest {
    @get:Rule
    val server = BackendRule()

    @Test
    fun theServerClockReadsTheServersTime() = runBlocking {
        // One call through the default bitfanUserApi() client to the rule's server. The clock is
        // read straight after, so a difference of a few seconds at most is expected.
        val clock = ServerDateFetcher(bitfanUserApi()).fetchServerDate()

        // The stand-in runs on this machine's clock, so the offset is under the API's one-second
        // resolution (plus the call's time).
        assertTrue(abs(clock.currentMillis() - System.currentTimeMillis()) < 3_000)
    }
}
