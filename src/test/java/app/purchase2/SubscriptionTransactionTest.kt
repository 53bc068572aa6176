/*
 * Calls PurchaseRepository directly over the signed-in API against the test backend. It creates a
 * subscription transaction and checks that fetching it before payment fails and that an unknown id
 * is not found. A second test checks the currency check, the course's product id and the receipt
 * id.
 */
package app.purchase2

import android.app.Application
import app.currency.HttpStatus
import app.purchase.PurchaseOutcome
import app.purchase.TransactionStatus
import backend.BackendRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A subscription transaction through PurchaseRepository against the backend stand-in: the steps the server
 * refuses (the paid path is RegisterMemberScreenTest), and the currencies and product of a course.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SubscriptionTransactionTest {
    @get:Rule
    val server = BackendRule()
    private lateinit var repository: PurchaseRepository

    @Before
    fun setUp() {
        repository = PurchaseRepository(signedInApi())
    }

    @Test
    fun unpaidTransactionCannotBeCompletedAndUnknownOnesAreNotFound() = runBlocking {
        // The arguments are the product id, the price 980 in JPY, the owner and the course.
        val created = repository.createSubscriptionTransaction("owner01_gold", 980f, "JPY", "owner01", "gold")

        val early = repository.fetchSubscriptionTransaction(created.getIdentifier())
        assertTrue(early is PurchaseOutcome.OutcomeError)
        // The failed fetch does not move the repository's current transaction past Init.
        assertEquals(TransactionStatus.Init, repository.getSubscriptionTransaction().getStatus())

        // The cast fails the test with a ClassCastException if the call returns anything other
        // than an error.
        val unknown = repository.fetchSubscriptionTransaction("no-such-id") as PurchaseOutcome.OutcomeError
        assertEquals(HttpStatus.NotFound, unknown.error.httpStatusCode)
    }

    @Test
    fun onlyAllowedCurrenciesPassAndTheProductComesFromTheCourse() = runBlocking {
        // sendBroadcast answers true for JPY and false for EUR, which is how the currency check is
        // observed here.
        assertTrue(repository.sendBroadcast("JPY"))
        assertEquals(false, repository.sendBroadcast("EUR"))
        val product = repository.getSubscriptionProduct("gold")
        // The store's long id is the short id "owner01_gold" behind the application's prefix, and
        // receipt 1 gives back the short id.
        assertEquals("com.dalvorix.skiyaki.bitfanUser.owner01_gold", product.productId.longId)
        assertEquals("owner01_gold", repository.getSubscriptionReceipt(1))
    }
}
