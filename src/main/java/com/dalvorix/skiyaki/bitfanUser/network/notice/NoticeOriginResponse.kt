/*
 * Holds a notice origin's name and profile_image, each decoding to an empty string when absent.
 */
package com.dalvorix.skiyaki.bitfanUser.network.notice

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NoticeOriginResponse(
    val name: String = "",
    @SerialName("profile_image")
    val profileImage: String = ""
)
