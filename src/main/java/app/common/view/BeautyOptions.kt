/*
 * Turns the current video filter settings into engine beauty options, logs each value, then
 * applies them to the RtcEngine receiver.
 */
package app.common.view

import io.agora.rtc2.RtcEngine
import logging.Logger
import rtc.config.VideoFilterSettings

fun RtcEngine.applyBeautyOptions(videoFilters: VideoFilterSettings) {
    val beauty = videoFilters.currentVideoFilter
    val effect = videoFilters.filterType

    // Beauty is on for any filter type except the none type; the levels are still built and sent
    // when it is off.
    val enableBeauty = !effect.isNone
    val p = beauty.toBeautyOptions()
    val map = listOf<Pair<String, Any>>(
        "enable" to enableBeauty,
        "contrast" to p.lighteningContrastLevel,
        "lightening" to p.lighteningLevel,
        "smooth" to p.smoothnessLevel,
        "redness" to p.rednessLevel,
        "sharpness" to p.sharpnessLevel
    )
    val beautyString = map.joinToString("\n") { "${it.first}=${it.second}" }
    Logger.d("setBeautyOptions\n$beautyString")
    setBeautyEffectOptions(enableBeauty, p)
}
