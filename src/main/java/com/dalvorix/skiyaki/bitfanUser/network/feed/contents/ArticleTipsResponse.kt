/*
 * Deserializes tip entries from the JSON key "histories" plus meta data; absent keys fall back to
 * an empty list and default meta.
 */
package com.dalvorix.skiyaki.bitfanUser.network.feed.contents

import com.dalvorix.skiyaki.bitfanUser.network.MetaResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ArticleTipsResponse(
    @SerialName("histories") val tips: List<TipMessageResponse> = emptyList(),
    val meta: MetaResponse = MetaResponse()
)
