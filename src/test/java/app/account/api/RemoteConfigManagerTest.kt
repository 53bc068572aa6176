package app.account.api

import android.app.Application
import backend.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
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
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer.start().pointAppHere()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun defaultsAnswerUntilTheFetchedValuesAreActivated() = runBlocking {
        val manager = RemoteConfigManager(RemoteConfigSettings(0))
        manager.initRemoteConfig()
        server.state.table("remote_config").find { it.string("key") == "bitfanUser_android_in_review" }!!["value"] = true
        server.state.table("remote_config").find { it.string("key") == "bitfanUser_android_version" }!!["value"] = "5.16.0"
        assertFalse(manager.isInReview())

        manager.fetchAndActivateConfig()

        assertTrue(manager.isInReview())
        assertEquals("5.16.0", manager.getVersion())
    }
}
