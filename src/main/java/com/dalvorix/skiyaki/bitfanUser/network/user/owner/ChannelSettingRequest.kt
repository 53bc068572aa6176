/*
 * Request body placing one channel setting under the JSON key channel_setting.
 */
package com.dalvorix.skiyaki.bitfanUser.network.user.owner

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChannelSettingRequest(@SerialName("channel_setting")
                                 val channelSetting : ChannelSettingDetailRequest)
{
    /**
     * Lets callers pass the two detail values directly instead of building the nested object.
     */
    constructor(providerType : String, keyword : String)
            : this(ChannelSettingDetailRequest(providerType, keyword))
}
