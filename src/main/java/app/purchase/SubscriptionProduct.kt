/*
 * Pairs an app product id with its account-hold flag.
 */
package app.purchase

import com.dalvorix.skiyaki.bitfanUser.models.data.purchase.AppProductId

data class SubscriptionProduct(
    val productId: AppProductId,
    val inAccountHold: Boolean,
)
