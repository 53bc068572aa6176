package app.purchase2

import android.app.Application
import app.campaign.CampaignStore
import backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A fan opens the tip sheet: the view model loads the tips on sale from the backend stand-in, then
 * asks the store for their prices; with no store here the tip cannot be bought (the store is
 * unavailable) and no product is offered, so nothing is paid.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TipPurchaseJobTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer.start().pointAppHere()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun theTipsOnSaleLoadButWithoutAStoreNoneCanBeBought() {
        val p = Purchases(signedInApi())
        val viewModel = PurchaseViewModel(p.repository, p.manager, p.restorer, CampaignStore(), p.flow)

        viewModel.loadProducts(RuntimeEnvironment.getApplication())

        assertEquals(Unit, awaitValue(viewModel.appPurchaseError))
        assertEquals(listOf(10, 50, 100), viewModel.items.map { it.tipCount })
        assertNull(viewModel.productList.value)
        assertNull(viewModel.purchaseResult.value)
    }
}
