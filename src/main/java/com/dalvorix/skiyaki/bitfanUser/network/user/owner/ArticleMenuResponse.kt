/*
 * Serializable id and name pair, where missing keys decode to -1 and an empty name.
 */
package com.dalvorix.skiyaki.bitfanUser.network.user.owner

import kotlinx.serialization.Serializable

@Serializable
data class ArticleMenuResponse(
    val id: Long = -1,
    val name: String = ""
)
