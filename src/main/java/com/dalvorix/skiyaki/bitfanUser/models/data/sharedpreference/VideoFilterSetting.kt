/*
 * Serializable record of the selected filter type plus stored values per filter type.
 */
package com.dalvorix.skiyaki.bitfanUser.models.data.sharedpreference

import com.dalvorix.skiyaki.bitfanUser.models.data.agora.VideoFilterPrimitive
import rtc.config.VideoFilterType
import kotlinx.serialization.Serializable

/**
 * Keying the map by type lets each filter type hold at most one value.
 */
@Serializable
data class VideoFilterSetting(
    var videoFilterType: VideoFilterType = VideoFilterType.None,
    var videoFilters: Map<VideoFilterType, VideoFilterPrimitive> = emptyMap(),  //  フィルタの設定値
)
