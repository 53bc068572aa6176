package com.dalvorix.skiyaki.bitfanUser.network.broadcast

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 配信ルームへの参加権限やchannel_name等を含むリクエストボディ
 *
 * @param channelName 配信ルームのチャンネル名
 * @param uid AgoraのUID
 * @param account アカウントID
 * @param role 参加権限
 */
@Serializable
data class AgoraAccessTokenRequest(
    @SerialName("channel_name")
    val channelName: String,
    val account: String,
    val uid: String,
    val role: String
)
