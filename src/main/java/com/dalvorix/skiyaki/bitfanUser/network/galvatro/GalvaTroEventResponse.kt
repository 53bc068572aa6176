/*
 * Decodes a single event from the "video_talk" key, defaulting to an empty detail when the key is
 * absent.
 */
package com.dalvorix.skiyaki.bitfanUser.network.galvatro

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GalvaTroEventResponse(
    @SerialName("video_talk")
    val videoTalk: GalvaTroEventDetailResponse = GalvaTroEventDetailResponse()
)
