package app.purchase2

import android.app.Application
import androidx.fragment.app.FragmentActivity
import app.account.api.ClubRepository
import app.account.api.StockFetcher
import backend.BackendServer
import com.dalvorix.skiyaki.bitfanUser.feature.lorderio.RegisterMemberViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Registering as a member of Owner One's Gold course: the screen's view model reads the lorderio,
 * the stock and the course's subscription product from the backend, then asks the store for the
 * product; with no store here it reports the membership error and nothing is bought.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RegisterMemberPurchaseTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer.start().pointAppHere()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun registeringForACourseStopsUnpaidWithoutAStore() {
        val api = signedInApi()
        val p = Purchases(api)
        val viewModel = RegisterMemberViewModel(
            StockFetcher(api), ClubRepository(api), p.repository, p.subscriptionFlow, p.manager, p.restorer, "owner01", 11L
        )
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        viewModel.startPurchase(activity, "owner01")

        assertEquals(Unit, awaitValue(viewModel.membershipErrorState))
        assertEquals("gold", viewModel.course.code)
        assertNull(viewModel.successState.value)
        assertTrue(runBlocking { p.repository.getSubscriptionTransaction() }.isIdentifierEmpty())
    }
}
