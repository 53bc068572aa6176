/*
 * Decodes one updated channel setting from the channel_setting key; a missing key yields a detail
 * object made by its no-argument constructor.
 */
package com.dalvorix.skiyaki.bitfanUser.network.user.owner

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChannelSettingUpdateResponse(@SerialName("channel_setting")
                                        val channelSetting : ChannelSettingDetailResponse = ChannelSettingDetailResponse())
