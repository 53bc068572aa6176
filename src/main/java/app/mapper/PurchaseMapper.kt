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

fun toSubscriptionProductId(response: SubscriptionProductDetailResponse) = SubscriptionProductId(
    productId = response.longProductId
)

/**
 * stringAmount is always empty here, whatever amount the response carries. The numeric amount and
 * the currency are copied through unchanged.
 */
fun toShotTransaction(response: ShotTransactionDetailResponse) =
    ShotTransaction(
        identifier = response.identifier,
        status = TransactionStatus.findByKey(response.status),
        targetType = TargetType.findByKey(response.targetType),
        targetId = response.targetId,
        productId = response.productId,
        orderId = response.orderId,
        stringAmount = "",
        signature = response.signature,
        purchaseToken = response.purchaseToken,
        paidAt = AppDate(response.paidAt),
        amount = response.amount,
        currency = response.currency,
        rawBody = response.extendedData.body,
        rawReceipt = response.extendedData.receipt
    )

/**
 * onHold is read from the same nested subscriptionProduct that supplies the product id.
 */
fun toSubscriptionProduct(response: SubscriptionProductResponse) =
    SubscriptionProduct(
        product = toSubscriptionProductId(response.subscriptionProduct),
        onHold = response.subscriptionProduct.onHold
    )

/**
 * Unlike toShotTransaction, this has no target fields and no rawReceipt. Only the extended body is
 * kept.
 */
fun toSubscriptionTransaction(response: SubscriptionTransactionDetailResponse) =
    SubscriptionTransaction(
        identifier = response.identifier,
        status = TransactionStatus.findByKey(response.status),
        productId = response.productId,
        orderId = response.orderId,
        stringAmount = "",
        signature = response.signature,
        purchaseToken = response.purchaseToken,
        paidAt = AppDate(response.paidAt),
        amount = response.amount,
        currency = response.currency,
        rawBody = response.extendedData.body,
    )

/**
 * longId is wrapped in LongProductId, while productId stays a plain value, so the two ids do not
 * mix up by type.
 */
fun toTipProduct(response: TipProductIdDetailResponse) = TipProduct(
    id = LongProductId(value = response.longId),
    productId = response.productId
)
