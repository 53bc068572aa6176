/*
 * Maps an owner profile JSON onto properties, renaming snake_case keys through SerialName and
 * nesting a stock detail.
 */
package com.dalvorix.skiyaki.bitfanUser.network.user.owner

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so absent keys decode to -1 for id, empty strings, zero counts and
 * false flags; as a plain class it has no data-class equality or copy.
 */
@Serializable
class OwnerDetailResponse(
    val id: Long = -1,
    val code: String = "",
    val name: String = "",
    val description: String = "",
    val country: String = "",
    val language: String = "",
    @SerialName("thumbnail_url")
    val thumbnailUrl: String = "",
    @SerialName("follower_count")
    val followerCount: Int = 0,
    val followed: Boolean = false,
    @SerialName("now_on_air_flag")
    val nowOnAirFlag: Boolean = false,
    val stock: StockDetailResponse = StockDetailResponse(),
    @SerialName("active_chatroom_count")
    val activeChatroomCount: Int = 0
)
