/*
 * Enumerates the beauty presets, each with fixed default levels, and which of them a user may
 * pick.
 */
package rtc.config

import com.dalvorix.skiyaki.bitfanUser.models.data.agora.VideoFilterPrimitive

typealias BeautyPreset = VideoFilterType

enum class VideoFilterType {
    None,
    Custom,
    Natural,
    Pink,
    White;

    /**
     * Builds every default again on each access, so the returned filter can be changed with
     * setLevel without altering later defaults; the !! holds because all five constants are
     * mapped.
     */
    val filterValues: VideoFilter get() = buildDefaults()[this]!!

    val isNone get() = this == None

    companion object {
        fun getSelectableTypes(): List<VideoFilterType> = VideoFilterType.values().filterNot(VideoFilterType::isNone)
        private fun buildDefaults(): Map<VideoFilterType, VideoFilter> = mapOf(
            None to VideoFilter.fromPrimitive(None, VideoFilterPrimitive()),
            Custom to VideoFilter.fromPrimitive(Custom, VideoFilterPrimitive(1, 0, 0, 0, 0)),
            Natural to VideoFilter.fromPrimitive(Natural, VideoFilterPrimitive(2, 20, 60, 0, 60)),
            Pink to VideoFilter.fromPrimitive(Pink, VideoFilterPrimitive(2, 10, 80, 80, 70)),
            White to VideoFilter.fromPrimitive(White, VideoFilterPrimitive(2, 100, 100, 20, 20))
        )
    }
}
