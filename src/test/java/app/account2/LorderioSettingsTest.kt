package app.account2

import android.app.Application
import app.account.api.OwnerApiRepository
import app.account.api.OwnerLorderioRepository
import app.article2.OwnerSnsLink
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import app.purchase2.signedInApi
import backend.BackendServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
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
 * The owner's lorderio settings unlink an SNS account: the connection goes from the backend
 * stand-in and the reloaded links show it unconnected, the other kept.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LorderioSettingsTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer.start().pointAppHere()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun unlinkingAnAccountLeavesItUnconnected() {
        val api = signedInApi()
        val links = server.state.table("owner_connections")
        val instagram = links.insert("user_id" to 1L, "provider" to "instagram", "screen_name" to "owner.one")
        links.insert("user_id" to 1L, "provider" to "google", "screen_name" to "Owner One Channel")
        val scope = CoroutineScope(Dispatchers.IO)
        val viewModel = LorderioSettingsViewModel(OwnerLorderioRepository(api, scope, app.purchase2.MemoryStore(null)), OwnerApiRepository(api))

        viewModel.updateConnection(OwnerSnsLink(type = app.article2.SnsType.Instagram, id = instagram.long("id"), screenName = "owner.one", connected = true))

        // The settings reload the links after a short pause on the main looper's clock.
        for (i in 0 until 200) {
            if (viewModel.resultState.value != null) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        val result = viewModel.resultState.value!!
        assertFalse(result.instagram.connected)
        assertTrue(result.youtube.connected)
        assertEquals("Owner One Channel", result.youtube.screenName)
    }
}
