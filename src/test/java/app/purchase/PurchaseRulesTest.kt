/*
 * Checks three purchase rules: mapping transaction status keys with a fallback to init, trimming
 * this app's package prefix from a store product id, and choosing a currency symbol by code with a
 * fallback for unknown codes.
 */
package app.purchase

import app.currency.Currency
import com.dalvorix.skiyaki.bitfanUser.models.data.purchase.LongProductId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Robolectric provides the application context whose package name getFullId compares against.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PurchaseRulesTest {

    @Test
    fun transactionStatusFollowsTheBackendKeysAndFallsBackToInit() {
        // Only paid, completed and canceled are recognised. Both the empty key and refunded fall
        // back to the init status.
        assertTrue(TransactionStatus.fromKey("paid").isPaid())
        assertEquals(TransactionStatus.Completed, TransactionStatus.fromKey("completed"))
        assertEquals(TransactionStatus.Canceled, TransactionStatus.fromKey("canceled"))
        assertTrue(TransactionStatus.fromKey("").isInit())
        assertTrue(TransactionStatus.fromKey("refunded").isInit())
        assertFalse(TransactionStatus.fromKey("failed").isPaid())
    }

    @Test
    fun storeProductIdLosesOnlyThisAppsPackagePrefix() {
        val context = RuntimeEnvironment.getApplication()
        // The prefix is the package name followed by a dot.
        val prefix = "${context.packageName}."

        // Only this app's own package prefix is removed. An id under another package is returned
        // unchanged.
        assertEquals("course_gold", LongProductId(prefix + "course_gold").getFullId(context))
        assertEquals("other.app.course_gold", LongProductId("other.app.course_gold").getFullId(context))
    }

    @Test
    fun priceSymbolComesFromTheCurrencyCodeAndUnknownCodesShowThemselves() {
        // JPY and TWD each have a fixed symbol.
        assertEquals("\uffe5", Currency.fromCode("JPY").getSymbol())
        assertEquals("NT$", Currency.fromCode("TWD").getSymbol())
        val unknown = Currency.fromCode("EUR")
        // An unknown code maps to ETC, whose symbol is the code it was read from.
        assertEquals(Currency.ETC, unknown)
        assertEquals("EUR", unknown.getSymbol())
    }
}
