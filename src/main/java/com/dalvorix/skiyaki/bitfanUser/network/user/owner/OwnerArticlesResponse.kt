/*
 * Holds a page of owner articles: the JSON "contents" array maps to articles, next to meta.
 */
package com.dalvorix.skiyaki.bitfanUser.network.user.owner

import com.dalvorix.skiyaki.bitfanUser.network.MetaResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing keys decode to an empty list and a default MetaResponse instead of failing.
 */
@Serializable
data class OwnerArticlesResponse(
    @SerialName("contents")
    val articles: List<OwnerArticleDetailResponse> = emptyList(),
    val meta: MetaResponse = MetaResponse()
)
