/*
 * Serializable, parcelable AppProductId that passes inputLongId to the base class as longId.
 */
package com.dalvorix.skiyaki.bitfanUser.models.data.purchase

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
class SubscriptionProductId(
    val inputLongId: String
) : AppProductId(
    inputLongId
)
