/*
 * Defines the serializable body of a subscription purchase request. The secondary constructor
 * wraps four flat values in a nested Receipt, so the encoded JSON holds all four under a single
 * app_receipt object.
 */
package com.dalvorix.skiyaki.bitfanUser.network.purchase

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 購入リクエスト。<br></br>
 * 未登録タイプの購入リクエストと構造が違う。
 *
 */
@Serializable
data class SubscriptionRequest(
    @SerialName("app_receipt")
    val appReceipt: Receipt
) {

    /**
     * 独自のコンストラクタ
     */
    constructor(
        receipt: String,
        signature: String,
        currency: String,
        courseId: Long
    ) : this(
        Receipt(
            receipt = receipt,
            signature = signature,
            currency = currency,
            courseId = courseId
        )
    ) {}

    /**
     * SerialName fixes each key, so courseId is encoded as course_id. No field has a default, so
     * all four keys must be present when decoding.
     */
    @Serializable
    data class Receipt(
        @SerialName("receipt")
        val receipt: String,
        @SerialName("signature")
        val signature: String,
        @SerialName("currency")
        val currency: String,
        @SerialName("course_id")
        val courseId: Long
    )
}
