/*
 * Pairs one article's detail with its translation result, read from the snake_case key; a missing
 * part falls back to a default-constructed object.
 */
package com.dalvorix.skiyaki.bitfanUser.network.contents

import com.dalvorix.skiyaki.bitfanUser.network.TranslateResultResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ArticleResponse(
    val content: ArticleDetailResponse = ArticleDetailResponse(),
    @SerialName("translate_result")
    val translateResult: TranslateResultResponse = TranslateResultResponse()
)
