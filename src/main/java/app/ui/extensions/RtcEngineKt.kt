package app.ui.extensions

import io.agora.rtc2.RtcEngine

fun RtcEngine.enableVolumeIndication(enable: Boolean) {
    // Reports every 100 ms with smoothing 5; the flag is the third argument.
    enableAudioVolumeIndication(100, 5, enable)
}
