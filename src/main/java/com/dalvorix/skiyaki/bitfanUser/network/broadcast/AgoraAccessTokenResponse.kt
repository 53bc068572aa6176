package com.dalvorix.skiyaki.bitfanUser.network.broadcast

import kotlinx.serialization.Serializable

/**
 * AgoraのaccessTokenが記載されたレスポンス
 *
 * @param result AgoraのaccessToken
 */
@Serializable
data class AgoraAccessTokenResponse(
    val result: String = ""
)
