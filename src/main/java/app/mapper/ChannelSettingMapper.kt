package app.mapper

import app.article2.ChannelSetting
import app.article2.ChannelStatus
import app.article2.ServiceMapping
import com.dalvorix.skiyaki.bitfanUser.network.user.owner.ChannelSettingDetailResponse

/**
 * The status flag is copied raw while the hashtag status goes through ChannelStatus.fromKey.
 */
fun ChannelSettingDetailResponse.toChannelSetting(): ChannelSetting {
    return ChannelSetting(
        channel = ServiceMapping.findByApiFrom(code),
        status = status,

        hashTagStatus = ChannelStatus.fromKey(hashTagStatus),
        keyword = keyword,
    )
}
