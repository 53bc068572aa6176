/*
 * Decodes an owner detail together with its "translate_result" outcome; both fields default, so a
 * body lacking either key still decodes.
 */
package com.dalvorix.skiyaki.bitfanUser.network.user.owner

import com.dalvorix.skiyaki.bitfanUser.network.TranslateResultResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OwnerResponse(
    val owner: OwnerDetailResponse = OwnerDetailResponse(),
    @SerialName("translate_result")
    val translateResult: TranslateResultResponse = TranslateResultResponse(),
)
