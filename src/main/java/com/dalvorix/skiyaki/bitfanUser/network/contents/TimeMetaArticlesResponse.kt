package com.dalvorix.skiyaki.bitfanUser.network.contents

import com.dalvorix.skiyaki.bitfanUser.network.TimeMetaResponse
import kotlinx.serialization.Serializable

/**
 * A page of articles read by time, with the meta that tells where the next page starts.
 */
@Serializable
data class TimeMetaArticlesResponse(
    val articles: List<ArticleDetailResponse> = emptyList(),
    val meta: TimeMetaResponse = TimeMetaResponse()
)
