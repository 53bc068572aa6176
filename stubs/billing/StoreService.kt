package billing

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.Bundle
import android.os.Parcel
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.util.UUID

/**
 * Stand-in for the Play Store's billing service, which no machine here has: the service of the package
 * com.android.vending that the Play Billing library (used as it is) binds with the action
 * "com.android.vending.billing.InAppBillingService.BIND" and calls as the binder
 * "com.android.vending.billing.IInAppBillingService". It answers the calls the library makes on the app's
 * purchase paths: billing supported, the details of the products in its catalogue (catalogue.json beside this
 * file), the purchases owned, consume, acknowledge and the buy intent. It starts unpaid: nothing is owned, and
 * a buy becomes a purchase only when a caller answers the store's purchase screen with [completeBuy]
 * (or turns it down with [cancelBuy]).
 */
class StoreService(private val context: Context, catalogue: File = File("stubs/billing/catalogue.json")) : Binder() {
    private val products = JSONArray(catalogue.readText()).let { list ->
        (0 until list.length()).map { list.getJSONObject(it) }.associateBy { it.getString("productId") }
    }
    private val owned = mutableListOf<JSONObject>()
    private var pendingBuy: JSONObject? = null

    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        if (code !in CALLS) return super.onTransact(code, data, reply, flags)
        data.enforceInterface(DESCRIPTOR)
        data.readInt() // the API version
        data.readString() // the calling package
        val answer: Any = when (code) {
            IS_BILLING_SUPPORTED -> if (data.readString() in TYPES) OK else BILLING_UNAVAILABLE
            GET_PRODUCT_DETAILS -> productDetails(data.readString(), readBundle(data))
            GET_BUY_INTENT -> buyIntent(data.readString(), data.readString())
            GET_PURCHASES -> purchases(data.readString())
            CONSUME -> consume(data.readString())
            else -> acknowledge(data.readString())
        }
        reply?.writeNoException()
        if (answer is Int) reply?.writeInt(answer) else {
            reply?.writeInt(1)
            (answer as Bundle).writeToParcel(reply, 0)
        }
        return true
    }

    private fun readBundle(data: Parcel): Bundle? = if (data.readInt() == 0) null else Bundle.CREATOR.createFromParcel(data)

    private fun response(code: Int) = Bundle().apply { putInt("RESPONSE_CODE", code) }

    private fun productDetails(type: String?, items: Bundle?): Bundle {
        val details = items?.getStringArrayList("ITEM_ID_LIST").orEmpty()
            .mapNotNull { products[it]?.takeIf { product -> product.getString("type") == type } }
            .map { product ->
                val price = JSONObject().put("priceAmountMicros", product.getLong("priceAmountMicros"))
                    .put("priceCurrencyCode", product.getString("priceCurrencyCode"))
                    .put("formattedPrice", product.getString("formattedPrice"))
                val id = product.getString("productId")
                val json = JSONObject().put("productId", id).put("type", type).put("title", product.getString("title"))
                    .put("name", product.getString("title")).put("description", "").put("packageName", context.packageName)
                if (type == "subs") {
                    price.put("billingPeriod", product.getString("billingPeriod")).put("recurrenceMode", 1)
                    val offer = JSONObject().put("basePlanId", id).put("offerIdToken", "$id:${product.getString("billingPeriod")}")
                        .put("offerTags", JSONArray()).put("pricingPhases", JSONArray().put(price))
                    json.put("subscriptionOfferDetails", JSONArray().put(offer))
                } else {
                    json.put("oneTimePurchaseOfferDetails", price)
                }
                json.toString()
            }
        return response(OK).apply { putStringArrayList("DETAILS_LIST", ArrayList(details)) }
    }

    @Synchronized
    private fun buyIntent(productId: String?, type: String?): Bundle {
        val product = products[productId]?.takeIf { it.getString("type") == type } ?: return response(ITEM_UNAVAILABLE)
        if (owned.any { it.getString("productId") == productId }) return response(ITEM_ALREADY_OWNED)
        pendingBuy = product
        val screen = Intent("com.android.vending.billing.PURCHASE").setPackage(PACKAGE).putExtra("productId", productId)
        return response(OK).apply {
            putParcelable("BUY_INTENT", PendingIntent.getActivity(context, 0, screen, PendingIntent.FLAG_IMMUTABLE))
        }
    }

    /** The store's purchase screen answered with a purchase: the product waiting to be bought is now owned. */
    @Synchronized
    fun completeBuy(): Intent {
        val product = checkNotNull(pendingBuy) { "No buy is waiting at the store" }
        pendingBuy = null
        val purchase = JSONObject().put("orderId", "GPA.${UUID.randomUUID()}").put("packageName", context.packageName)
            .put("productId", product.getString("productId")).put("purchaseTime", System.currentTimeMillis())
            .put("purchaseState", 0).put("purchaseToken", UUID.randomUUID().toString()).put("quantity", 1)
            .put("acknowledged", false).put("autoRenewing", product.getString("type") == "subs")
        owned += purchase
        return Intent().putExtra("RESPONSE_CODE", OK).putExtra("INAPP_PURCHASE_DATA", purchase.toString())
            .putExtra("INAPP_DATA_SIGNATURE", "")
    }

    /** The store's purchase screen closed without buying: nothing is owned. */
    @Synchronized
    fun cancelBuy(): Intent {
        pendingBuy = null
        return Intent().putExtra("RESPONSE_CODE", USER_CANCELED)
    }

    /** The ids of the products owned now (bought and not consumed). */
    @Synchronized
    fun ownedProducts(): List<String> = owned.map { it.getString("productId") }

    @Synchronized
    private fun purchases(type: String?): Bundle {
        val mine = owned.filter { products[it.getString("productId")]?.getString("type") == type }
        return response(OK).apply {
            putStringArrayList("INAPP_PURCHASE_ITEM_LIST", ArrayList(mine.map { it.getString("productId") }))
            putStringArrayList("INAPP_PURCHASE_DATA_LIST", ArrayList(mine.map { it.toString() }))
            putStringArrayList("INAPP_DATA_SIGNATURE_LIST", ArrayList(mine.map { "" }))
        }
    }

    @Synchronized
    private fun consume(token: String?): Bundle =
        response(if (owned.removeAll { it.getString("purchaseToken") == token }) OK else ITEM_NOT_OWNED)

    @Synchronized
    private fun acknowledge(token: String?): Bundle {
        val purchase = owned.find { it.getString("purchaseToken") == token } ?: return response(ITEM_NOT_OWNED)
        purchase.put("acknowledged", true)
        return response(OK)
    }

    companion object {
        const val PACKAGE = "com.android.vending"
        const val BIND_ACTION = "com.android.vending.billing.InAppBillingService.BIND"
        const val SERVICE = "com.android.vending.billing.InAppBillingService"
        private const val DESCRIPTOR = "com.android.vending.billing.IInAppBillingService"
        private val TYPES = listOf("inapp", "subs")

        // The service's transaction codes the library calls
        private const val IS_BILLING_SUPPORTED = 1
        private const val GET_BUY_INTENT = 8
        private const val GET_PURCHASES = 11
        private const val CONSUME = 12
        private const val GET_PRODUCT_DETAILS = 901
        private const val ACKNOWLEDGE = 902
        private val CALLS = listOf(IS_BILLING_SUPPORTED, GET_BUY_INTENT, GET_PURCHASES, CONSUME, GET_PRODUCT_DETAILS, ACKNOWLEDGE)

        // Play Billing response codes
        private const val OK = 0
        private const val USER_CANCELED = 1
        private const val BILLING_UNAVAILABLE = 3
        private const val ITEM_UNAVAILABLE = 4
        private const val ITEM_ALREADY_OWNED = 7
        private const val ITEM_NOT_OWNED = 8
    }
}
