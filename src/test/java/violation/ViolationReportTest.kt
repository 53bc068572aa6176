package violation

import android.app.Application
import android.os.Looper
import app.account.api.bitfanUserApi
import app.purchase2.signedInApi
import backend.BackendServer
import base.EventChannel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Reporting a violation through the dialog's view model, repository and API to the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ViolationReportTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer.start().pointAppHere()
    }

    @After
    fun tearDown() = server.stop()

    private fun <T> EventChannel<T>.await(): T {
        val end = System.currentTimeMillis() + 10_000
        while (value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return value!!
    }

    @Test
    fun aReportIsStoredWithItsTargetAndIssue() {
        val viewModel = ViolationViewModel(ViolationRepository(signedInApi()))

        viewModel.submit(ViolationTarget.FeedComment, BroadcastStatus.Slander, 42, "Rude comment")
        viewModel.submitted.await()

        val row = server.state.table("violations").rows.single()
        assertEquals("Feed::Comment", row.string("target_type"))
        assertEquals("slander", row.string("issue_type"))
        assertEquals(42L, row.long("target_id"))
        assertEquals("Rude comment", row.string("body"))
        assertEquals(false, viewModel.loading.value)
    }

    @Test
    fun aRefusedReportShowsAnErrorAndStoresNothing() {
        val viewModel = ViolationViewModel(ViolationRepository(bitfanUserApi()))

        viewModel.submit(ViolationTarget.FeedOwner, BroadcastStatus.Other, 2, "")

        assertTrue(viewModel.error.await().isNotEmpty())
        assertTrue(server.state.table("violations").rows.isEmpty())
        assertEquals(false, viewModel.loading.value)
    }
}
