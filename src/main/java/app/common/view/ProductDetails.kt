/*
 * Reads display values from billing ProductDetails: "inapp" products use their one-time offer,
 * others the first pricing phase of the first subscription offer.
 */
package app.common.view

import com.android.billingclient.api.ProductDetails
import kotlin.math.pow

fun ProductDetails.getPlanId(): String {
    // "inapp" items read the single one-time offer; anything else reads the first pricing phase,
    // and "" when absent.
    return when (productType) {
        "inapp" -> oneTimePurchaseOfferDetails?.formattedPrice ?: ""
        else -> firstPricingPhase?.formattedPrice ?: ""
    }
}

fun ProductDetails.getPlanName(): String {
    return when (productType) {
        "inapp" -> oneTimePurchaseOfferDetails?.priceCurrencyCode ?: ""
        else -> firstPricingPhase?.priceCurrencyCode ?: ""
    }
}

fun ProductDetails.getPrice(): Float {
    val amt = when (productType) {
        "inapp" -> oneTimePurchaseOfferDetails?.priceAmountMicros ?: 0L
        else -> firstPricingPhase?.priceAmountMicros ?: 0L
    }
    // Micros to units: 1990000 gives 1.99; a missing offer gives 0.
    return (amt.toDouble() / 10.0.pow(6)).toFloat()
}

/**
 * Null when there is no subscription offer or its phase list is empty.
 */
private val ProductDetails.firstPricingPhase: ProductDetails.PricingPhase?
    get() = subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()
