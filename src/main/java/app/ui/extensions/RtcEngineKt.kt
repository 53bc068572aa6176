package app.ui.extensions

import io.agora.rtc2.RtcEngine

fun RtcEngine.enableVolumeIndication(enable: Boolean) {
    // Reports every 100 ms with smoothing 5 when enabled; an interval of 0 turns reporting off.
    enableAudioVolumeIndication(if (enable) 100 else 0, 5, enable)
}
