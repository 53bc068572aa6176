/*
 * Decodes one tip history entry, combining nested user, article and message objects with ranking,
 * tip count and creation time; each nested object falls back to its own default instance when
 * missing.
 */
package com.dalvorix.skiyaki.bitfanUser.network.tip

import com.dalvorix.skiyaki.bitfanUser.network.contents.comment.RelatedUserResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * tipCount is read from the "heart_count" key, and both it and rankingNumber default to -1, so an
 * absent field stays distinguishable from a real zero.
 */
@Serializable
data class TipHistoryDetailResponse(
    val user: RelatedUserResponse = RelatedUserResponse(),
    val article: TipHistoryArticleResponse = TipHistoryArticleResponse(),
    val message: TipHistoryMessageResponse = TipHistoryMessageResponse(),
    @SerialName("ranking_number")
    val rankingNumber: Int = -1,
    @SerialName("heart_count")
    val tipCount: Int = -1,
    @SerialName("created_at")
    val createdAt: String = ""
)
