/*
 * Decodes the channel_settings array into a list, which stays empty when the key is absent from
 * the JSON.
 */
package com.dalvorix.skiyaki.bitfanUser.network.user.owner

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChannelSettingResponse(@SerialName("channel_settings")
                                  val channelSettings : List<ChannelSettingDetailResponse> = listOf()
)
