/*
 * Decodes one item as an id and a nested SnippetResponse, with a default when either key is
 * missing.
 */
package com.dalvorix.skiyaki.bitfanUser.network.user.sns

import kotlinx.serialization.Serializable

@Serializable
data class ItemResponse(
    val id: String = "",
    val snippet: SnippetResponse = SnippetResponse()
)
