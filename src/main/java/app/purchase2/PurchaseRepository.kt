/*
 * Wraps BitfanUserApi calls for shot and subscription purchases and maps their responses into the
 * app's own purchase types. Shot calls that return a Retrofit Response go through
 * toPurchaseResult. Subscription calls that do so go through toPurchaseOutcome. Both helpers
 * decide success or error from the HTTP status alone, and on error they attach the parsed error
 * body. The create and check methods unwrap that result, returning the transaction or throwing
 * PurchaseError.PurchaseApiResulError. The fetch and mark-paid methods hand the wrapped result
 * back to the caller.
 */
package app.purchase2

import app.api.BitfanUserApi
import app.currency.ApiError
import app.currency.HttpStatus
import app.mapper.toShotTransaction
import app.mapper.toSubscriptionProduct
import app.mapper.toSubscriptionTransaction
import app.mapper.toTipProduct
import app.purchase.PurchaseApiErrorWithCode
import app.purchase.PurchaseOutcome
import app.purchase.PurchaseResult
import app.purchase.ShotTransaction
import app.purchase.SubscriptionProduct
import app.purchase.SubscriptionTransaction
import app.purchase.TargetType
import app.purchase.TipProduct
import com.dalvorix.skiyaki.bitfanUser.models.data.purchase.PurchaseError
import com.dalvorix.skiyaki.bitfanUser.network.purchase.PurchaseTransactionPaidRequest
import com.dalvorix.skiyaki.bitfanUser.network.purchase.ShotTransactionCreateRequest
import com.dalvorix.skiyaki.bitfanUser.network.purchase.ShotTransactionResponse
import com.dalvorix.skiyaki.bitfanUser.network.purchase.SubscriptionTransactionCreateRequest
import com.dalvorix.skiyaki.bitfanUser.network.purchase.SubscriptionTransactionResponse
import retrofit2.Response

/**
 * Holds no state of its own beyond the api client, so each method makes one request.
 */
class PurchaseRepository(
    private val api: BitfanUserApi,
) {
    /**
     * Keeps only the result flag of the verifyCurrency response for the given payload.
     */
    suspend fun sendBroadcast(payload: String): Boolean =
        api.verifyCurrency(payload).result

    suspend fun getTipProductIds(): List<TipProduct> =
        api.getShotProductIds().products.map(::toTipProduct)

    /**
     * Unlike createShotTransaction, this leaves an error inside the returned PurchaseResult for
     * the caller to branch on.
     */
    suspend fun fetchShotTransaction(transactionIdentifier: String): PurchaseResult =
        api.finalizeShotTransaction(transactionIdentifier).toPurchaseResult()

    suspend fun getShotTransaction(): ShotTransaction =
        toShotTransaction(api.getShotTransactions().transaction)

    suspend fun markShotTransactionPaid(
        transactionIdentifier: String,
        purchaseId: String,
        receipt: String,
        signature: String,
        purchaseToken: String,
    ): PurchaseResult {
        // The paid body carries the purchase data, while the transaction itself is addressed by
        // transactionIdentifier in the checkout call.
        val body = PurchaseTransactionPaidRequest.create(
            purchaseId,
            receipt,
            signature,
            purchaseToken,
        )
        return api.checkoutShotTransaction(transactionIdentifier, body).toPurchaseResult()
    }

    suspend fun createShotTransaction(
        productId: String,
        price: Float,
        planName: String,
        targetType: TargetType,
        stockCode: String,
        expiry: Long,
        published: Boolean,
        code: String,
    ): ShotTransaction {
        // targetType is sent as its key, not as the enum value itself.
        val body = ShotTransactionCreateRequest.create(
            productId,
            price,
            planName,
            targetType.key,
            stockCode,
            expiry,
            published,
            code,
        )
        // Turns the error branch into an exception, so a normal return from this method always
        // means a created transaction.
        return when (val result = api.createShotTransaction(body).toPurchaseResult()) {
            is PurchaseResult.SuccessResult -> result.transaction
            is PurchaseResult.ErrorResult -> throw PurchaseError.PurchaseApiResulError(result.error)
        }
    }

    /**
     * Returns nothing on success, and any non-OK status from deleteShotTransaction is thrown as
     * PurchaseApiResulError.
     */
    suspend fun checkShotTransaction(transactionIdentifier: String) {
        val result = api.deleteShotTransaction(transactionIdentifier).toPurchaseResult()
        if (result is PurchaseResult.ErrorResult) {
            throw PurchaseError.PurchaseApiResulError(result.error)
        }
    }

    private fun Response<ShotTransactionResponse>.toPurchaseResult(): PurchaseResult {
        // Mapped before the status check, so it is ready for the success branch and goes unused on
        // error.
        val shot = body()?.transaction?.let(::toShotTransaction)
        val httpStatus = HttpStatus.fromCode(code())
        return if (httpStatus.isOk()) {
            // If isOk accepts the status but the body holds no transaction, the !! assertion
            // throws NullPointerException rather than producing an ErrorResult.
            PurchaseResult.SuccessResult(shot!!)
        } else {
            // A null error body falls back to an empty string before ApiError.parse, and the error
            // keeps the HttpStatus alongside the parsed error.
            PurchaseResult.ErrorResult(
                PurchaseApiErrorWithCode(
                    httpStatus,
                    ApiError.parse(errorBody()?.string() ?: ""),
                )
            )
        }
    }

    /**
     * Subscription counterpart of fetchShotTransaction; it returns a PurchaseOutcome rather than a
     * PurchaseResult.
     */
    suspend fun fetchSubscriptionTransaction(transactionIdentifier: String): PurchaseOutcome =
        api.finalizeSubscriptionLicense(transactionIdentifier).toPurchaseOutcome()

    suspend fun getSubscriptionTransaction(): SubscriptionTransaction =
        toSubscriptionTransaction(api.getSubscriptionLicenses().transaction)

    suspend fun markSubscriptionTransactionPaid(
        transaction: SubscriptionTransaction,
    ): PurchaseOutcome {
        // All four paid fields come from the transaction, in the same order as
        // markShotTransactionPaid, and its identifier addresses the checkout call below.
        val body = PurchaseTransactionPaidRequest.create(
            transaction.getOrderId(),
            transaction.getReceipt(),
            transaction.getSignature(),
            transaction.getPurchaseToken(),
        )
        return api.checkoutSubscriptionLicense(transaction.getIdentifier(), body).toPurchaseOutcome()
    }

    suspend fun createSubscriptionTransaction(
        transactionIdentifier: String,
        price: Float,
        productId: String,
        subscriptionType: String,
        contents: String,
    ): SubscriptionTransaction {
        val body = SubscriptionTransactionCreateRequest.create(
            transactionIdentifier,
            price,
            productId,
            subscriptionType,
            contents,
        )
        // Throws on OutcomeError, so callers only ever get back a created subscription
        // transaction.
        return when (val outcome = api.createSubscriptionLicense(body).toPurchaseOutcome()) {
            is PurchaseOutcome.OutcomeSuccess -> outcome.transaction
            is PurchaseOutcome.OutcomeError -> throw PurchaseError.PurchaseApiResulError(outcome.error)
        }
    }

    /**
     * Like checkShotTransaction, this succeeds silently and throws PurchaseApiResulError on any
     * non-OK status from deleteSubscriptionLicense.
     */
    suspend fun checkSubscriptionTransaction(transactionIdentifier: String) {
        val outcome = api.deleteSubscriptionLicense(transactionIdentifier).toPurchaseOutcome()
        if (outcome is PurchaseOutcome.OutcomeError) {
            throw PurchaseError.PurchaseApiResulError(outcome.error)
        }
    }

    suspend fun getSubscriptionProduct(subscriptionType: String): SubscriptionProduct =
        toSubscriptionProduct(api.getAvailableSubscriptionProducts(subscriptionType))

    /**
     * Returns only the appProductCode of the latest subscription receipt for receiptId, not the
     * receipt itself.
     */
    suspend fun getSubscriptionReceipt(receiptId: Long): String =
        api.getLatestSubscriptionReceipt(receiptId).subscriptionReceipt.appProductCode

    /**
     * Uses the same status-based split as toPurchaseResult, and the !! on success fails the same
     * way when an OK body lacks a transaction.
     */
    private fun Response<SubscriptionTransactionResponse>.toPurchaseOutcome(): PurchaseOutcome {
        val subscriptionTransaction =
            body()?.transaction?.let(::toSubscriptionTransaction)
        val httpStatus = HttpStatus.fromCode(code())
        return if (httpStatus.isOk()) {
            PurchaseOutcome.OutcomeSuccess(subscriptionTransaction!!)
        } else {
            PurchaseOutcome.OutcomeError(
                PurchaseApiErrorWithCode(
                    httpStatus,
                    ApiError.parse(errorBody()?.string() ?: ""),
                )
            )
        }
    }
}
