/*
 * Wraps one video detail, using an all-default detail when absent.
 */
package com.dalvorix.skiyaki.bitfanUser.network.video

import kotlinx.serialization.Serializable

@Serializable
data class BitfanVideoResponse(val video: BitfanVideoDetailResponse = BitfanVideoDetailResponse())
