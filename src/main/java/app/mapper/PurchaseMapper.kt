/*
 * Converts purchase responses into app models for subscription products, one-off shot
 * transactions, subscription transactions and tip products. Status and target keys become enums
 * through their fromKey functions, paid times are wrapped in AppDate, and product ids are wrapped
 * in SubscriptionProductId or LongProductId. Both transaction mappers set the receipt to an empty
 * string and read their extra fields from extendedData: the shot takes showStatus and body, the
 * subscription takes the disclosure scope code. No state is shared between the functions.
 */
package app.mapper

import app.purchase.ShotTransaction
import app.purchase.SubscriptionProduct
import app.purchase.SubscriptionTransaction
import app.purchase.TipProduct
import app.purchase.TargetType
import app.purchase.TransactionStatus
import com.dalvorix.skiyaki.bitfanUser.models.data.AppDate
import com.dalvorix.skiyaki.bitfanUser.models.data.purchase.LongProductId
import com.dalvorix.skiyaki.bitfanUser.models.data.purchase.SubscriptionProductId
import com.dalvorix.skiyaki.bitfanUser.network.feed.contents.TipProductIdDetailResponse
import com.dalvorix.skiyaki.bitfanUser.network.purchase.ShotTransactionDetailResponse
import com.dalvorix.skiyaki.bitfanUser.network.purchase.SubscriptionTransactionDetailResponse
import com.dalvorix.skiyaki.bitfanUser.network.user.lorderio.SubscriptionProductDetailResponse
import com.dalvorix.skiyaki.bitfanUser.network.user.lorderio.SubscriptionProductResponse

/**
 * The long product id is handed to SubscriptionProductId as inputLongId.
 */
fun toSubscriptionProductId(response: SubscriptionProductDetailResponse) = SubscriptionProductId(
    inputLongId = response.longProductId
)

/**
 * The receipt is always empty here: the response carries none. The amount and the currency are
 * copied through unchanged.
 */
fun toShotTransaction(response: ShotTransactionDetailResponse) =
    ShotTransaction(
        identifier = response.identifier,
        status = TransactionStatus.fromKey(response.status),
        targetType = TargetType.fromKey(response.targetType),
        targetId = response.targetId,
        productId = response.productId,
        orderId = response.orderId,
        receipt = "",
        signature = response.signature,
        purchaseToken = response.purchaseToken,
        paidAt = AppDate(response.paidAt),
        price = response.amount,
        currency = response.currency,
        showStatus = response.extendedData.showStatus,
        body = response.extendedData.body
    )

/**
 * Both the product id and the account-hold flag come from the nested subscriptionProduct, so that
 * object must be present; its onHold flag becomes inAccountHold, and the id goes through
 * toSubscriptionProductId.
 */
fun toSubscriptionProduct(response: SubscriptionProductResponse) =
    SubscriptionProduct(
        productId = toSubscriptionProductId(response.subscriptionProduct),
        inAccountHold = response.subscriptionProduct.onHold
    )

/**
 * Unlike toShotTransaction, this has no target fields; the course code comes from the extended data.
 */
fun toSubscriptionTransaction(response: SubscriptionTransactionDetailResponse) =
    SubscriptionTransaction(
        identifier = response.identifier,
        status = TransactionStatus.fromKey(response.status),
        productId = response.productId,
        orderId = response.orderId,
        receipt = "",
        signature = response.signature,
        purchaseToken = response.purchaseToken,
        paidAt = AppDate(response.paidAt),
        price = response.amount,
        currency = response.currency,
        courseCode = response.extendedData.disclosureScopeCode,
    )

/**
 * The long id is wrapped in LongProductId, so it does not mix up with plain ids by type.
 */
fun toTipProduct(response: TipProductIdDetailResponse) = TipProduct(
    productId = LongProductId(response.longProductId),
    tipCount = response.tipCount
)
