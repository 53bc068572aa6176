/*
 * Serializable holder of genre entries, read from the serialized field genre_list, with an empty
 * list as the default.
 */
package com.dalvorix.skiyaki.bitfanUser.network.genre

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GenreStockResponse(
        @SerialName("genre_list")
        val genres: List<GenreDetailResponse> = emptyList()
)
