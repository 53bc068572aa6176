/*
 * Serializable holder for a ranked user's nickname and profile image, each decoding to an empty
 * string when absent.
 */
package com.dalvorix.skiyaki.bitfanUser.network.tip

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RankingUserResponse(
    val nickname: String = "",
    @SerialName("profile_image")
    val profileImage: String = ""
)
