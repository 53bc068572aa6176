package app.mapper

import app.article2.ChannelSetting
import app.article2.ChannelStatus
import app.article2.ServiceMapping
import com.dalvorix.skiyaki.bitfanUser.network.user.owner.ChannelSettingDetailResponse

/**
 * The template status is copied raw while the hashtag status goes through ChannelStatus.fromCode.
 */
fun ChannelSettingDetailResponse.toChannelSetting(): ChannelSetting {
    return ChannelSetting(
        serviceMapping = ServiceMapping.fromCode(code),
        templateStatus = status,

        hashTagStatus = ChannelStatus.fromCode(hashTagStatus),
        hashTagKeyword = keyword,
    )
}
