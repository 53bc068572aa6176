/*
 * Drives SubscriptionPurchaseFlow with the objects from Purchases, signed in as the fan, against
 * the test backend. goldCourse creates a real server transaction and pairs it with a
 * ProductDetails built by reflection. The test then runs the flow in a Robolectric activity from
 * the start and from a retry. Last, it reads the transaction back from both the server and the
 * repository to show that nothing was paid.
 */
package app.purchase2

import android.app.Application
import androidx.fragment.app.FragmentActivity
import app.purchase.PurchaseOutcome
import app.purchase.PurchaseResult2
import app.purchase.RetryStartPosition
import app.purchase.SubscriptionPurchaseFlowData
import app.purchase.TransactionStatus
import backend.BackendRule
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Registering for a course buys its subscription through the store: with the real billing library
 * and no store on this machine the flow stops unpaid, from the start and from a retry after the
 * store step alike (the paid path, with a purchase the test sets at the store, is RegisterMemberScreenTest).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SubscriptionPurchaseFlowTest {
    @get:Rule
    val server = BackendRule()
    private lateinit var repository: PurchaseRepository
    private lateinit var flow: SubscriptionPurchaseFlow
    private lateinit var activity: FragmentActivity

    @Before
    fun setUp() {
        // A fresh Purchases is built for every test, so the flow and the repository share one
        // repository instance. That lets the flow's transaction be read back through repository.
        val purchases = Purchases(signedInApi())
        repository = purchases.repository
        flow = purchases.subscriptionFlow
        // setup() moves the activity through create, start and resume, so the flow is given a live
        // FragmentActivity.
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    private fun goldCourse(): SubscriptionPurchaseFlowData = runBlocking {
        val transaction = repository.createSubscriptionTransaction("owner01_gold", 980f, "JPY", "owner01", "gold")
        // ProductDetails has no public constructor, so its JSON-string constructor is opened by
        // reflection. The productId matches the transaction's product "owner01_gold", and type
        // "subs" marks it as a subscription.
        val details = ProductDetails::class.java.getDeclaredConstructor(String::class.java)
            .apply { isAccessible = true }
            .newInstance(
                """{"productId":"owner01_gold","type":"subs","title":"Gold","name":"Gold","description":"",
                   "subscriptionOfferDetails":[]}"""
            )
        SubscriptionPurchaseFlowData(transaction, details)
    }

    @Test
    fun withoutAStoreTheCourseStaysUnpaidWhereverTheFlowStarts() = runBlocking {
        val data = goldCourse()

        // Starting from the beginning, the flow stops at RequirePlayStore, because the real
        // billing library finds no store.
        assertEquals(PurchaseResult2.RequirePlayStore, flow.runStandardFlow(activity, data))
        // A retry from the paid API, even with a purchase in hand, still needs the store first.
        data.applyPurchase(Purchase("""{"orderId":"GPA.9","purchaseToken":"token-9"}""", "sig"))
        // Even after a purchase is applied to the data, starting at the PaidApi position still
        // returns RequirePlayStore.
        assertEquals(PurchaseResult2.RequirePlayStore, flow.runFlow(activity, RetryStartPosition.PaidApi, data))

        // The server refuses to return a transaction that was never paid, and the local copy stays
        // at Init.
        val onServer = repository.fetchSubscriptionTransaction(data.transaction.getIdentifier())
        assertTrue(onServer is PurchaseOutcome.OutcomeError)
        assertEquals(TransactionStatus.Init, repository.getSubscriptionTransaction().getStatus())
    }
}
