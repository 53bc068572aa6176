/*
 * Holds only an article title decoded from JSON, defaulting to empty.
 */
package com.dalvorix.skiyaki.bitfanUser.network.tip

import kotlinx.serialization.Serializable

@Serializable
data class TipHistoryArticleResponse(
    val title: String = ""
)
