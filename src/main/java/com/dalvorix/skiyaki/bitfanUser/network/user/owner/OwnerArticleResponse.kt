/*
 * Wraps one owner article read from the JSON "contents" key; a missing key yields a default-built
 * detail.
 */
package com.dalvorix.skiyaki.bitfanUser.network.user.owner

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OwnerArticleResponse(
    @SerialName("contents")
    val article: OwnerArticleDetailResponse = OwnerArticleDetailResponse()
)
