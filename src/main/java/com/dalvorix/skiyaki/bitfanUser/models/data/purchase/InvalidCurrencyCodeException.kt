/*
 * Exception for a rejected currency code that compares by value, so two instances with the same
 * code are equal.
 */
package com.dalvorix.skiyaki.bitfanUser.models.data.purchase

import java.util.Objects

class InvalidCurrencyCodeException(
    val currencyCode: String
) : IllegalStateException("Invalid currencyCode=$currencyCode") {

    override fun equals(other: Any?): Boolean {
        return if (other is InvalidCurrencyCodeException) {
            currencyCode == other.currencyCode
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        // Hashing the same code that equals compares keeps equal instances in the same hash
        // bucket.
        return Objects.hash(
            InvalidCurrencyCodeException::class.java.name,
            currencyCode
        )
    }
}
