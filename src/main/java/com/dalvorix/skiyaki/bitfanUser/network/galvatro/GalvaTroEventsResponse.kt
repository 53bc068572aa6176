/*
 * Decodes a list of events from "video_talks" with its "meta" block; a missing key leaves an empty
 * list or default meta.
 */
package com.dalvorix.skiyaki.bitfanUser.network.galvatro

import com.dalvorix.skiyaki.bitfanUser.network.MetaResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GalvaTroEventsResponse(
    @SerialName("video_talks")
    val videoTalks: List<GalvaTroEventDetailResponse> = emptyList(),
    @SerialName("meta")
    val meta: MetaResponse = MetaResponse()
)
