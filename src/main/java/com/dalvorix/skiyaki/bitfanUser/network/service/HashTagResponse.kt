/*
 * Wraps one decoded hashtag keyword; a missing keyword becomes an empty string.
 */
package com.dalvorix.skiyaki.bitfanUser.network.service

import kotlinx.serialization.Serializable

@Serializable
data class HashTagResponse(
    val keyword: String = ""
)
