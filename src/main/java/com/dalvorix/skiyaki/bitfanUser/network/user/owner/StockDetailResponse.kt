/*
 * Holds a stock's detail record as decoded by kotlinx.serialization, nesting image, genre,
 * lorderio, service and feed response objects. Snake-case JSON keys map to camel-case properties
 * through SerialName.
 */
package com.dalvorix.skiyaki.bitfanUser.network.user.owner

import com.dalvorix.skiyaki.bitfanUser.network.genre.GenreDetailResponse
import com.dalvorix.skiyaki.bitfanUser.network.service.ServiceResponse
import com.dalvorix.skiyaki.bitfanUser.network.user.lorderio.LorderioDetailResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a key absent from the JSON decodes to -1 for id and
 * userTotalPoint, an empty string, false, an empty list or a default-constructed nested object,
 * rather than failing.
 */
@Serializable
data class StockDetailResponse(

    val id: Long = -1,
    val code: String = "",
    val status: Boolean = false,
    val name: String = "",
    val description: String = "",
    @SerialName("official_url")
    val officialUrl: String = "",
    @SerialName("cover_image")
    val coverImage: StockImageResponse = StockImageResponse(),
    @SerialName("icon_image")
    val iconImage: StockImageResponse = StockImageResponse(),
    val genre: GenreDetailResponse = GenreDetailResponse(),
    @SerialName("user_total_point")
    val userTotalPoint: Int = -1,
    @SerialName("display_point_flag")
    val displayPointFlag: Boolean = false,
    val lorderio: LorderioDetailResponse = LorderioDetailResponse(),
    val services: List<ServiceResponse> = listOf(),
    @SerialName("oneoff_flag")
    val oneoffFlag: Boolean = false,

    val feed: FeedResponse = FeedResponse(),
)
