/*
 * Bundles an Android context, an optional Agora engine, a VideoHandler and a lifecycle owner into
 * one value.
 */
package app.talk

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import io.agora.rtc2.RtcEngine
import rtc.config.VideoHandler

data class VideoLayoutInput(
    val context: Context,
    val agoraEngine: RtcEngine?,
    val agoraSetting: VideoHandler,
    val lifecycleOwner: LifecycleOwner
)
