/*
 * Decodes a list of article details with their meta block; absent keys give an empty list or
 * default meta.
 */
package com.dalvorix.skiyaki.bitfanUser.network.contents

import com.dalvorix.skiyaki.bitfanUser.network.MetaResponse
import kotlinx.serialization.Serializable

@Serializable
data class ArticlesResponse(
    val contents: List<ArticleDetailResponse> = emptyList(),
    val meta: MetaResponse = MetaResponse()
)
