/*
 * Reads the tag_list string array; a missing key yields an empty list.
 */
package com.dalvorix.skiyaki.bitfanUser.network.tag

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RecommendTagResponse(
    @SerialName("tag_list")
    val recommendTagList: List<String> = listOf(),
)
