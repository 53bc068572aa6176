/*
 * Decodes a response holding one code field, which takes its default when the field is absent.
 */
package com.dalvorix.skiyaki.bitfanUser.network.user.owner

import kotlinx.serialization.Serializable

@Serializable
data class FeedResponse(
    val code: String = ""
)
