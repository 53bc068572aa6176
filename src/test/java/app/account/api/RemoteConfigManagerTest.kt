/*
 * Checks that RemoteConfigManager keeps answering with its defaults after the backend's
 * remote_config rows change, and reports the served values only once fetchAndActivateConfig runs.
 * The order of calls carries the test: initialise the manager, edit the server's table, read, then
 * fetch and read again.
 */
package app.account.api

import android.app.Application
import backend.BackendRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The start's version and review check: RemoteConfigManager's defaults until a fetch, then the
 * values the backend serves.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoteConfigManagerTest {
    @get:Rule
    val server = BackendRule()

    @Test
    fun defaultsAnswerUntilTheFetchedValuesAreActivated() = runBlocking {
        val manager = RemoteConfigManager(RemoteConfigSettings(0))
        manager.initRemoteConfig()
        // The rows are looked up by key and must already exist in the server state, since
        // find(...)!! throws on a missing key.
        server.state.table("remote_config").find { it.string("key") == "bitfanUser_android_in_review" }!!["value"] = true
        server.state.table("remote_config").find { it.string("key") == "bitfanUser_android_version" }!!["value"] = "5.16.0"
        // Still false here, because editing the server changes nothing until the manager fetches.
        assertFalse(manager.isInReview())

        manager.fetchAndActivateConfig()

        assertTrue(manager.isInReview())
        assertEquals("5.16.0", manager.getVersion())
    }
}
